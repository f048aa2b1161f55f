package com.MiteVan;

// class that allows for the use of Queens and there unique ability that allows it to move diagonally and a line in every direction until a blocker piece is found
public class Queen extends Piece{
	int color;
	int posi;
	
	public Queen(int _color, int _pos) {
		super(_color, _pos);
		color = _color;
		posi = _pos;
	}
	
// overridden canAttack. Allowing to attack any diagonal line and a horizontal or vertical line in every direction.
// but will still check for blocker pieces. Takes a current position, an attacked position, an array of all the current pieces on the game board and 
// the current number that it is on from the for loop that called it. (_num)
	public boolean canAttack(int pos, int def, Piece[] pieces, int _num) {
		// pieces[_num] is the target; a same-color target is refused unless this queen has color
		// 3.
		if ( (color == pieces[_num].color) && color != 3)
			return false;
		else {
			// Reach is up to four steps in eight directions: diagonals ±11 and ±9, then ±10 and
			// ±1. One step is always open; longer reaches call check.
			if (pos+11 == def)
				return true;
			else if (pos+22 == def) 
				return check(pos,11,2,pieces);
			else if (pos+33 == def)
				return check(pos,11,3,pieces);
			else if (pos+44 == def)
				return check(pos,11,4,pieces);
			else if (pos-11 == def)
				return true;
			else if (pos-22 == def) 
				return check(pos,-11,2,pieces);
			else if (pos-33 == def)
				return check(pos,-11,3,pieces);
			else if (pos-44 == def)
				return check(pos,-11,4,pieces);
			else if (pos+9 == def)
				return true;
			else if (pos+18 == def) 
				return check(pos,9,2,pieces);
			else if (pos+27 == def)
				return check(pos,9,3,pieces);
			else if (pos+36 == def)
				return check(pos,9,4,pieces);
			else if (pos-9 == def)
				return true;
			else if (pos-18 == def) 
				return check(pos,-9,2,pieces);
			else if (pos-27 == def)
				return check(pos,-9,3,pieces);
			else if (pos-36 == def)
				return check(pos,-9,4,pieces);
			
			else if (pos+10 == def)
				return true;
			else if (pos+20 == def) 
				return check(pos,10,2,pieces);
			else if (pos+30 == def)
				return check(pos,10,3,pieces);
			else if (pos+40 == def)
				return check(pos,10,4,pieces);
			else if (pos-10 == def)
				return true;
			else if (pos-20 == def) 
				return check(pos,-10,2,pieces);
			else if (pos-30 == def)
				return check(pos,-10,3,pieces);
			else if (pos-40 == def)
				return check(pos,-10,4,pieces);
			
			else if (pos+1 == def)
				return true;
			else if (pos+2 == def) 
				return check(pos,1,2,pieces);
			else if (pos+3 == def)
				return check(pos,1,3,pieces);
			else if (pos+4 == def)
				return check(pos,1,4,pieces);
			else if (pos-1 == def)
				return true;
			else if (pos-2 == def) 
				return check(pos,-1,2,pieces);
			else if (pos-3 == def)
				return check(pos,-1,3,pieces);
			else if (pos-4 == def)
				return check(pos,-1,4,pieces);	
	
			}
		
		// Any distance beyond four steps, or off these eight lines, is refused.
		return false;
	}
	// This will draw a line of sight down the affected range of the piece and check for any pieces that will act as blockers.
	// (_distance to the attacked square is counted in steps; the squares in between are checked)
	public boolean check(int pos, int step, int _distance, Piece[] pieces) {
		// The target square itself is never tested. Example: pos 12, def 42 gives check(12,10,3),
		// which tests 22 and 32.
		for (int i = 1; i < _distance; i++) {
			for (Piece s : pieces) {
				if (s != null) {
					System.out.println(i);
				if ((i*step+pos) == s.pos)
					return false;
				}
			}
		}
		return true;
	}
	// getter that gets the pieces resource based on the color of the piece.
	public int getRes() {
		return (color == 1) ? R.drawable.queen_white : ((color == 0) ? R.drawable.queen_black : R.drawable.queen_wb);
	}
}
