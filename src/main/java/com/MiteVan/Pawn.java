package com.MiteVan;

// this is the pawn class. This class is used to make a unique using for each piece of it color and the ability to attack able pieces. 

public class Pawn extends Piece{
	
	int color;
	int posi;
	
	public Pawn(int _color, int _pos) {
		super(_color, _pos);
		color = _color;
		posi = _pos;
	}
	
	// overridden canAttack. Pawns have set defines of where they can attack based on color and if that color stands in front, behind or next to it
	// as takes in the current position and a position that is trying to be accessed.
	public boolean canAttack(int pos, int def, Piece[] pieces, int _num) {
		boolean canA = false;
		// Color 1 reaches +9 and +11 (from 34: 43 or 45), and color 0 reaches -9 and -11, each
		// onto the other color or color 3.
		if (color == 1) {
			System.out.println(false);
			if (pos+11 == def || pos+9 == def) {
				System.out.println(true);
				if (pieces[_num].color == 0 || pieces[_num].color == 3) {
					canA = true;
				}
			}
		}
		else {
			if (color == 0) {
				if (pos-11 == def || pos-9 == def ) {
					if (pieces[_num].color == 1 || pieces[_num].color == 3)
						canA = true;
				}
			}
			else {
				// Other colors reach all four diagonals, onto a color 1 target or whenever this
				// pawn has color 3.
				if ((pos-11 == def || pos-9 == def || pos+11 == def || pos+9 == def ) ) {
					if (pieces[_num].color == 1 || color == 3)
					canA = true;
				}
			}
		}
					
		return canA;
	}
// getter that gets the pieces resource based on the color of the piece.
	public int getRes() {
		return (color == 1) ? R.drawable.pawn_white : ((color == 0) ? R.drawable.pawn_black : R.drawable.pawn_wb);
	}
	
}
