package com.MiteVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	// Moves that solve puzzles 1 and 30, each a pair of square indices: the piece, then the piece it takes.
	static final int[][] SOLVE_1 = {{5, 11}, {10, 11}, {17, 13}, {11, 13}, {4, 13}};
	static final int[][] SOLVE_30 = {{0, 7}, {7, 18}, {22, 18}, {14, 18}, {24, 21}, {21, 16}, {16, 18}, {20, 8}, {18, 8}};

	GameScreen screen;

	// Opens the board with the Intent that a tap on the picker's cell sends, unlocking the puzzle first.
	void play(int level) {
		if (level > cleared())
			GamePickerTest.saveCleared(level);
		GamePicker picker = Robolectric.buildActivity(GamePicker.class).setup().get();
		picker.findViewById(R.id.g1 + level - 1).performClick();
		Intent start = shadowOf(picker).getNextStartedActivity();
		screen = Robolectric.buildActivity(GameScreen.class, start).setup().get();
	}

	void tap(int square) {
		screen.squares[square].performClick();
	}

	void move(int[][] moves) {
		for (int[] m : moves) {
			tap(m[0]);
			tap(m[1]);
		}
	}

	Bitmap square(int n) {
		return ((BitmapDrawable) screen.squares[n].getBackground()).getBitmap();
	}

	// setImageBitmap(null) leaves an empty BitmapDrawable, setImageDrawable(null) none: both show nothing.
	boolean showsPiece(int n) {
		return screen.squares[n].getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) screen.squares[n].getDrawable()).getBitmap() != null;
	}

	String title() {
		return screen.puzzle.getText().toString();
	}

	int cleared() {
		return RuntimeEnvironment.getApplication().getSharedPreferences((String) null, 0).getInt("cleared", 1);
	}

	@Test
	public void selectCaptureAndDeselect() {
		play(1);
		assertEquals("PUZZLE 1", title());
		for (int n = 0; n < 25; n++)
			assertEquals("square " + n, screen.piece[n] != null, showsPiece(n));
		assertSame(screen.dark, square(0));
		assertSame(screen.light, square(5));

		tap(5);
		assertSame(screen.selected, square(5));
		tap(5);
		assertSame(screen.light, square(5));

		// The rook at 10 and the bishop at 13 are both black: no capture, only a deselect.
		tap(10);
		tap(13);
		assertSame(screen.dark, square(10));
		assertTrue(screen.piece[10] instanceof Rook);
		assertTrue(screen.piece[13] instanceof Bishop);

		// An empty square keeps the selection.
		tap(5);
		tap(0);
		assertSame(screen.selected, square(5));
		assertNull(screen.piece[0]);

		// The white pawn takes the black bishop diagonally up.
		tap(11);
		assertNull(screen.piece[5]);
		assertFalse(showsPiece(5));
		assertTrue(screen.piece[11] instanceof Pawn);
		assertEquals(21, screen.piece[11].pos);
		assertTrue(showsPiece(11));
		assertSame(screen.light, square(5));
		assertEquals(5, screen.piecesLeft);
	}

	@Test
	public void blockIsNeverTaken() {
		play(4);
		// The white pawn at 12 reaches the two-coloured block at 21.
		tap(7);
		tap(11);
		assertTrue(screen.piece[11] instanceof Block);
		assertTrue(screen.piece[7] instanceof Pawn);
	}

	@Test
	public void winningTheFrontierPuzzleSavesProgressAndLoadsTheNext() {
		play(1);
		move(SOLVE_1);
		assertEquals("GREAT JOB!", ShadowToast.getTextOfLatestToast());
		assertEquals(2, cleared());
		assertEquals("PUZZLE 2", title());
		assertTrue(screen.piece[7] instanceof Pawn);
		assertNull(screen.piece[13]);
		assertTrue(showsPiece(7));
		assertFalse(showsPiece(13));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void replayingAnEarlierPuzzleKeepsProgress() {
		GamePickerTest.saveCleared(5);
		play(1);
		move(SOLVE_1);
		assertEquals("PUZZLE 2", title());
		assertEquals(5, cleared());
	}

	@Test
	public void winningTheLastPuzzleClosesTheBoard() {
		GamePickerTest.saveCleared(30);
		play(30);
		move(SOLVE_30);
		assertEquals(31, cleared());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void restartPutsThePuzzleBack() {
		play(1);
		move(new int[][] {SOLVE_1[0]});
		// A piece still selected is let go: its square turns back, and the next tap selects anew.
		tap(10);
		MiteVanTest.touch(screen.refresh, MotionEvent.ACTION_DOWN);
		assertSame(screen.dark, square(10));
		assertTrue(screen.piece[5] instanceof Pawn);
		assertTrue(screen.piece[11] instanceof Bishop);
		assertTrue(showsPiece(5));
		assertEquals(6, screen.piecesLeft);
		move(SOLVE_1);
		assertEquals("PUZZLE 2", title());
	}

	@Test
	public void homeLeavesTheBoard() {
		play(1);
		MiteVanTest.touch(screen.exit, MotionEvent.ACTION_DOWN);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void puzzleNumberOutsideTheGameClosesTheBoard() {
		screen = Robolectric.buildActivity(GameScreen.class, new Intent(RuntimeEnvironment.getApplication(), GameScreen.class).putExtra("game#", 31)).setup().get();
		assertTrue(screen.isFinishing());
	}
}
