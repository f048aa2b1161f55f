package com.MiteVan;

// the block class is a piece that only takes up a position on the board.

public class Block extends Piece{
	int color;
	int pos;
	public Block(int _color, int _pos) {
		super(_color, _pos);
		color = _color;
		pos = _pos;
	}
	// overridden isBlock that always returns true when called.
	public boolean isBlock() {
		
		// A Block occupies a square, so line-of-sight checks stop at it.
		return true;
	}
	
	public int getRes() {
		return R.drawable.chess_block;
	}
}
