package com.MiteVan;

/* The class Piece. This will be extended to all the different pieces in the game and use overrides to give each piece their unique abilities*/
public class Piece {
	/**
	 * Subclasses redeclare color; reads through a Piece reference, such as pieces[_num].color, use
	 * this field.
	 */
	int color; // the color of the piece allows access by other classes/methods through getter color
	int pos; // position of the piece on the game board

	public Piece(int _color, int _pos) {
		color = _color; // allows any pieces constructor to set the color to whatever is inputed
		pos = _pos; // allows any pieces constructor to set the position in the array to whatever is inputed
	}
	public int getColor() {
		return color; // allows access in other classes by getter color.
	}
	
	public int getPos() {
		return pos; // allows access in other classes by getter pos.
	}

	public boolean canAttack(int pos, int def, Piece[] pieces, int _num) {
		return false;
	}
	/**
	 * Updates only this field, which check in Bishop and Queen reads as s.pos.
	 */
	public void setPos(int _pos) {
		pos = _pos;
	}
	public int getRes() {
		return -1;
	}
	public boolean isBlock() {
		return false;
	}
}
