package com.MiteVan;

// class that houses the kings unique ability which allows it to be able to move in every direction but only 1 space at a time
public class King extends Piece{

	int color;
	int posi;
	
	public King(int _color, int _pos) {
		super(_color, _pos);
		color = _color;
		posi = _pos;
	}
	
	// overridden canAttack that is the main method used to check if the piece can attack based on the current piece and a parameter piece.
	// returns false if the attacked square is not next to the current position
	public boolean canAttack(int pos, int def, Piece[] pieces, int _num) {
		// Same rule as the other pieces: a same-color target is refused unless this king has color
		// 3.
		if ( (color == pieces[_num].color) && color != 3)
			return false;
		else {
			// Offsets ±1, ±10, ±9 and ±11 cover the eight squares one step away, so no blocker
			// test is needed.
			if (pos+1 == def)
				return true;
			else if (pos-1 == def)
				return true;
			else if (pos+10 == def)
				return true;
			else if (pos-10 == def)
				return true;
			else if (pos+9 == def)
				return true;
			else if (pos-9 == def)
				return true;
			else if (pos+11 == def)
				return true;
			else if (pos-11 == def)
				return true;
		}
		return false;
	}
	
	// getter to get the piece picture that will be used when displaying the piece on the ImageView associated with the piece on the particular game board.
	public int getRes() {
		return (color == 1) ? R.drawable.king_white : ((color == 0) ? R.drawable.king_black : R.drawable.king_wb);
	}
}
