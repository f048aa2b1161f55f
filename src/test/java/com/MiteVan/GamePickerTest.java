/*
 * Drives the puzzle picker activity under Robolectric, writing the saved cleared count into shared
 * preferences before the activity starts. The helpers find cells by consecutive view ids from
 * R.id.g1 and read back each cell's background bitmap. They compare that bitmap by identity
 * against the picker's level array. The tests check the page label, the arrow visibility and which
 * cell taps queue a GameScreen Intent with which extras. They also check that a window focus
 * change re-reads the saved count.
 */
package com.MiteVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamePickerTest {

	/**
	 * Rebuilt by openWithThreeCleared before every test, so no test sees another's page or clicks.
	 */
	GamePicker picker;

	static void saveCleared(int cleared) {
		// commit() writes synchronously, so the value is stored before the next activity is built
		// or refocused; GameScreenTest also calls this.
		RuntimeEnvironment.getApplication().getSharedPreferences((String) null, 0).edit().putInt("cleared", cleared).commit();
	}

	ImageView cell(int n) {
		// Assumes the 30 cell ids are consecutive, for example cell 1 is g1 and cell 30 is g1 +
		// 29.
		return (ImageView) picker.findViewById(R.id.g1 + n - 1);
	}

	Bitmap shown(int n) {
		// The cast requires a BitmapDrawable background, and the returned Bitmap is only ever
		// compared with assertSame.
		return ((BitmapDrawable) cell(n).getBackground()).getBitmap();
	}

	String page() {
		return picker.page.getText().toString();
	}

	// Cells up to open show their own pictures, the rest the locked overlay.
	void assertOpenUpTo(int open) {
		// The cell number is the position on the current page, so on page 2 with three cleared,
		// assertOpenUpTo(0) expects every cell locked.
		for (int n = 1; n <= 30; n++)
			assertSame("cell " + n, n <= open ? picker.level[n - 1] : picker.level[30], shown(n));
	}

	@Before
	public void openWithThreeCleared() {
		saveCleared(3);
		picker = Robolectric.buildActivity(GamePicker.class).setup().get();
	}

	@Test
	public void opensUnlockedPuzzlesAndRepaintsOnFocus() {
		assertOpenUpTo(3);
		assertEquals("1/1", page());
		assertEquals(View.INVISIBLE, picker.previousTable.getVisibility());
		assertEquals(View.INVISIBLE, picker.nextTable.getVisibility());

		cell(3).performClick();
		assertSame(picker.level[35], shown(3));
		Intent started = shadowOf(picker).getNextStartedActivity();
		assertEquals(GameScreen.class.getName(), started.getComponent().getClassName());
		assertEquals(3, started.getIntExtra("game#", 0));
		assertTrue(started.getBooleanExtra("completed", false));

		cell(4).performClick();
		// getNextStartedActivity removes the Intent it returns, so after taking cell 3's Intent
		// above, null here proves the locked cell 4 queued nothing.
		assertNull(shadowOf(picker).getNextStartedActivity());

		saveCleared(4);
		// Saving alone is not enough: the test relies on this focus callback to make the picker
		// show the new count.
		picker.onWindowFocusChanged(true);
		assertOpenUpTo(4);

		picker.home.performClick();
		assertTrue(picker.isFinishing());
	}

	@Test
	public void pageArrowsMoveThePageAndItsLockedState() {
		picker.next.performClick();
		assertEquals("2/7", page());
		assertEquals(View.VISIBLE, picker.previousTable.getVisibility());
		// Page 2 holds puzzles 31 to 60, all beyond the three cleared.
		assertOpenUpTo(0);
		cell(1).performClick();
		assertNull(shadowOf(picker).getNextStartedActivity());

		picker.back.performClick();
		assertEquals("1/7", page());
		assertEquals(View.INVISIBLE, picker.previousTable.getVisibility());
		assertEquals(View.VISIBLE, picker.nextTable.getVisibility());
		assertOpenUpTo(3);
	}

	@Test
	public void lastPageHidesTheNextArrowAndKeepsTheCellsInRange() {
		saveCleared(200);
		picker.onWindowFocusChanged(true);
		// Six taps from page 1 reach page 7.
		for (int i = 0; i < 6; i++)
			picker.next.performClick();
		assertEquals("7/7", page());
		assertEquals(View.INVISIBLE, picker.nextTable.getVisibility());
		// Page 7 holds puzzles 181 to 210, so with 200 cleared cells 1 to 20 (181 to 200) are open
		// and 21 to 30 locked.
		assertOpenUpTo(20);
		cell(20).performClick();
		// The puzzle number is (page − 1) × 30 + cell, here (7 − 1) × 30 + 20 = 200.
		assertEquals(200, shadowOf(picker).getNextStartedActivity().getIntExtra("game#", 0));
	}
}
