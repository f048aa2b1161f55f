package com.MiteVan;

// class that allows for the use of Knights and there unique ability that allows them to move in an L shape.
public class Knight extends Piece{
	int color;
	int posi;
	
	public Knight(int _color, int _pos) {
		super(_color, _pos);
		color = _color;
		posi = _pos;
	}
	
// overridden canAttack. Allowing to attack from over another piece without checking for blocker pieces. Takes a current position, an attacked position, 
// an array of all the current pieces on the game board and the current number that it is on from the for loop that called it. (_num)
	public boolean canAttack(int pos, int def, Piece[] pieces, int _num) {
		if ( (color == pieces[_num].color) && color != 3)
			return false;
		else {
			// Each offset is two steps one way and one the other: 21 = 2*10+1, 19 = 2*10-1, 12 =
			// 10+2, 8 = 10-2. Pieces in between are never tested.
			if (pos+21 == def)
				return true;
			else if (pos-21 == def)
				return true;
			else if (pos+19 == def)
				return true;
			else if (pos-19 == def)
				return true;
			else if (pos+8 == def)
				return true;
			else if (pos-8 == def)
				return true;
			else if (pos+12 == def)
				return true;
			else if (pos-12 == def)
				return true;
		}
		return false;
	}
	
// getter that gets the pieces resource based on the color of the piece.
	public int getRes() {
		return (color == 1) ? R.drawable.knight_white : ((color == 0) ? R.drawable.knight_black : R.drawable.knight_wb);
	}
}
