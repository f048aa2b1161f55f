/*
 * Unit tests of each piece type's canAttack on a plain JVM, without the Robolectric runner. The
 * takes helper builds a small board array for each check: the attacker at index 0, a target at
 * index 1 and any pieces in the way after that. The tests cover each movement shape, range limits
 * and blocking by a piece standing between. They also cover the colour rule: white and black take
 * only the other colour or a two-coloured piece, two-coloured pieces take every colour, and Block
 * takes nothing.
 */
package com.MiteVan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// Squares are row * 10 + column; white is 1, black 0, two-coloured 3.
public class PieceTest {

	/**
	 * Colour codes passed as the first argument of each constructor.
	 */
	static final int WHITE = 1, BLACK = 0, BOTH = 3;

	// Whether the piece takes a piece of the given colour on square target, with the others on the board.
	static boolean takes(Piece piece, int target, int colour, Piece... others) {
		// Two slots more than others: one for the attacker and one for the target.
		Piece[] board = new Piece[others.length + 2];
		board[0] = piece;
		// The target is always a Pawn; the tests vary only its colour and square.
		board[1] = new Pawn(colour, target);
		System.arraycopy(others, 0, board, 2, others.length);
		// The attacker's own square is the origin, and 1 is the target's index in the board.
		return piece.canAttack(piece.pos, target, board, 1);
	}

	@Test
	public void pawnTakesOneSquareDiagonallyForwardByColour() {
		// White moves up a row, so from 22 (row 2, column 2) it reaches 31 and 33; black moves
		// down, reaching 11 and 13.
		assertTrue(takes(new Pawn(WHITE, 22), 33, BLACK));
		assertTrue(takes(new Pawn(WHITE, 22), 31, BOTH));
		assertFalse(takes(new Pawn(WHITE, 22), 11, BLACK));
		// 32 is straight ahead, which is no capture.
		assertFalse(takes(new Pawn(WHITE, 22), 32, BLACK));
		assertFalse(takes(new Pawn(WHITE, 22), 33, WHITE));
		assertTrue(takes(new Pawn(BLACK, 22), 11, WHITE));
		assertTrue(takes(new Pawn(BLACK, 22), 13, BOTH));
		assertFalse(takes(new Pawn(BLACK, 22), 33, WHITE));
		assertFalse(takes(new Pawn(BLACK, 22), 11, BLACK));
		// A two-coloured pawn takes on all four diagonals.
		for (int target : new int[] {11, 13, 31, 33})
			assertTrue(takes(new Pawn(BOTH, 22), target, BLACK));
		assertTrue(takes(new Pawn(BOTH, 22), 33, BOTH));
		// 44 is two diagonal steps away, out of a pawn's reach.
		assertFalse(takes(new Pawn(BOTH, 22), 44, WHITE));
	}

	@Test
	public void knightJumpsInAnLOverPieces() {
		for (int target : new int[] {1, 3, 10, 14, 30, 34, 41, 43})
			assertTrue(takes(new Knight(WHITE, 22), target, BLACK, new Pawn(BLACK, 12), new Pawn(BLACK, 21), new Pawn(BLACK, 23), new Pawn(BLACK, 32)));
		assertFalse(takes(new Knight(WHITE, 22), 33, BLACK));
		assertFalse(takes(new Knight(WHITE, 22), 42, BLACK));
	}

	@Test
	public void slidingPiecesReachFourSquaresUnlessSomethingStandsBetween() {
		// 0 to 44 is four diagonal steps; a piece of either colour on 22 in between stops it.
		assertTrue(takes(new Bishop(WHITE, 0), 44, BLACK));
		assertTrue(takes(new Bishop(WHITE, 40), 4, BLACK));
		assertFalse(takes(new Bishop(WHITE, 0), 44, BLACK, new Pawn(WHITE, 22)));
		// 0 to 40 runs along a column, not a diagonal.
		assertFalse(takes(new Bishop(WHITE, 0), 40, BLACK));
		assertTrue(takes(new Rook(WHITE, 0), 40, BLACK));
		assertTrue(takes(new Rook(WHITE, 4), 0, BLACK));
		// A Block in between stops a slide too.
		assertFalse(takes(new Rook(WHITE, 0), 4, BLACK, new Block(BOTH, 2)));
		assertFalse(takes(new Rook(WHITE, 0), 11, BLACK));
		assertTrue(takes(new Queen(WHITE, 0), 44, BLACK));
		// The queen slides along a row as well as along columns and diagonals.
		assertTrue(takes(new Queen(WHITE, 20), 24, BLACK));
		assertTrue(takes(new Queen(WHITE, 40), 0, BLACK));
		assertFalse(takes(new Queen(WHITE, 40), 0, BLACK, new Knight(BLACK, 10)));
		// 0 to 21 lies on no line or diagonal from 0.
		assertFalse(takes(new Queen(WHITE, 0), 21, BLACK));
	}

	@Test
	public void kingTakesOneSquareAround() {
		for (int target : new int[] {11, 12, 13, 21, 23, 31, 32, 33})
			assertTrue(takes(new King(BLACK, 22), target, WHITE));
		// 42 is two rows away and 44 two diagonal steps, both outside the eight neighbours.
		assertFalse(takes(new King(BLACK, 22), 42, WHITE));
		assertFalse(takes(new King(BLACK, 22), 44, WHITE));
	}

	@Test
	public void colourDecidesWhoTakesWhom() {
		Piece[] white = {new Knight(WHITE, 22), new Bishop(WHITE, 22), new Rook(WHITE, 22), new Queen(WHITE, 22), new King(WHITE, 22)};
		Piece[] black = {new Knight(BLACK, 22), new Bishop(BLACK, 22), new Rook(BLACK, 22), new Queen(BLACK, 22), new King(BLACK, 22)};
		Piece[] both = {new Knight(BOTH, 22), new Bishop(BOTH, 22), new Rook(BOTH, 22), new Queen(BOTH, 22), new King(BOTH, 22)};
		// A square each piece reaches from 22: the knight 43, the bishop 33, and the rook, queen
		// and king 23.
		int[] reach = {43, 33, 23, 23, 23};
		for (int i = 0; i < 5; i++) {
			assertTrue(takes(white[i], reach[i], BLACK));
			assertFalse(takes(white[i], reach[i], WHITE));
			assertTrue(takes(white[i], reach[i], BOTH));
			assertTrue(takes(black[i], reach[i], WHITE));
			assertFalse(takes(black[i], reach[i], BLACK));
			assertTrue(takes(black[i], reach[i], BOTH));
			assertTrue(takes(both[i], reach[i], WHITE));
			assertTrue(takes(both[i], reach[i], BLACK));
			assertTrue(takes(both[i], reach[i], BOTH));
		}
	}

	@Test
	public void blockTakesNothing() {
		// Targets on adjacent and diagonal squares, none of which a block takes.
		for (int target : new int[] {12, 21, 23, 32, 33})
			assertFalse(takes(new Block(BOTH, 22), target, BLACK));
	}
}
