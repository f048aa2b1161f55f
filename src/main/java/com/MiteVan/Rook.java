/*
 * Models a rook that reaches at most four squares along offsets of 10 or 1 from its position.
 * canAttack matches the target against each offset and returns true at once for a neighbouring
 * square, otherwise asking check whether the squares between are empty.
 */
package com.MiteVan;

public class Rook extends Piece {
int color, posi;
	public Rook(int _color, int _pos) {
		super(_color, _pos);
		color = _color;
		posi = _pos;
	}
	@Override
	public boolean canAttack(int pos, int def, Piece[] pieces, int _num) {
		System.out.println(pos);
		// Proceeds only if this color differs from that of pieces[_num], or this color is 3;
		// otherwise the result is false.
		if (color != pieces[_num].color || color == 3) {
			if (pos+10 == def)
				return true;
			if (pos+20 == def)
				return check(pos, 10,2, pieces);
			if (pos+30 == def)
				return check(pos, 10,3, pieces);
			if (pos+40 == def)
				return check(pos,10, 4, pieces);
			if (pos - 10 == def)
				return true;
			// For example, pos 55 and def 35 match here, and check tests only square 45.
			if (pos - 20 == def)
				return check(pos, -10, 2, pieces);
			if (pos - 30 == def)
				return check(pos, -10, 3, pieces);
			if (pos - 40  == def)
				return check(pos,-10, 4, pieces);
			if (pos+1== def)
				return true;
			if (pos+2== def)
				return check(pos, 1,2, pieces);
			if (pos+3== def)
				return check(pos, 1,3, pieces);
			if (pos+4== def)
				return check(pos,1, 4, pieces);
			if (pos - 1 == def)
				return true;
			if (pos - 2 == def)
				return check(pos, -1, 2, pieces);
			if (pos - 3 == def)
				return check(pos, -1, 3, pieces);
			if (pos - 4  == def)
				return check(pos,-1, 4, pieces);
				
		}
		// Targets more than four squares away, or off these two lines, fall through to here.
		return false;
	}
	// Returns false if any square strictly between pos and pos + _distance * step is occupied.
	public boolean check(int pos, int step, int _distance, Piece[] pieces) {
		// i runs 1 to _distance-1, so both ends are skipped; e.g. pos 12, step 10, _distance 3 tests
		// only 22 and 32.
		for(int i=1;i<_distance; i++) {
			System.out.println(pos);
		for (Piece piece : pieces) {
			if (piece != null && (i*step + pos) == piece.pos) {
				System.out.println(5);
				return false;
			}
		}
		}
		return true;
	
	}
	@Override
	public int getRes() {
		// Color 1 gives the white image, 0 the black one, and any other value the third.
		return (color == 1) ? R.drawable.rook_white : 
			((color == 0) ? R.drawable.rook_black : 
				(R.drawable.rook_wb));

	}

}
