/*
 * Starts the menu the way the launcher would and reads its progress label. It presses its buttons
 * with raw touch events. The touch helper is shared: GameScreenTest uses it for its refresh and
 * exit buttons.
 */
package com.MiteVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start and the main menu: the launcher activity that the manifest names, launched as Android would launch it.
@RunWith(RobolectricTestRunner.class)
public class MiteVanTest {

	static void touch(View v, int action) {
		// Builds an event at (1, 1) with zero times and no meta state. dispatchTouchEvent sends it
		// through the view's touch handling, so code that reacts to ACTION_DOWN runs without a
		// full click.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
	}

	// The colour of the image's corner: the placeholder art is one colour there.
	static int colourOf(ImageView v) {
		return ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(1, 1);
	}

	private MiteVan launch() {
		// The assertion below fails if the package's launch entry stops resolving to MiteVan.
		Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.MiteVan");
		assertEquals(MiteVan.class.getName(), start.getComponent().getClassName());
		return Robolectric.buildActivity(MiteVan.class, start).setup().get();
	}

	private String progressShown() {
		// Each call builds a new activity, so the label reflects the preferences at that moment.
		return ((TextView) launch().findViewById(R.id.puzzleComplete)).getText().toString();
	}

	@Test
	public void startShowsTheSavedProgress() {
		assertEquals("Puzzles Cleared 0/30", progressShown());
		GamePickerTest.saveCleared(5);
		// The label shows one less than the stored count: nothing saved shows 0, and a stored 5
		// shows 4.
		assertEquals("Puzzles Cleared 4/30", progressShown());
	}

	@Test
	public void buttonsOpenThePickerAndTheRulesAndClose() {
		MiteVan menu = launch();
		// A press alone, with no release, starts the picker.
		touch(menu.play, MotionEvent.ACTION_DOWN);
		assertEquals(GamePicker.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		touch(menu.how, MotionEvent.ACTION_DOWN);
		assertEquals(HowTo.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		// The rules screen opens both from a press and from a full click.
		menu.how.performClick();
		assertEquals(HowTo.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.exit.performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void pressedButtonIsHighlightedUntilReleaseOrFocus() {
		MiteVan menu = launch();
		int play = colourOf(menu.play), how = colourOf(menu.how), exit = colourOf(menu.exit);
		int highlight = Color.parseColor("#E040FB");
		touch(menu.play, MotionEvent.ACTION_DOWN);
		touch(menu.how, MotionEvent.ACTION_DOWN);
		touch(menu.exit, MotionEvent.ACTION_DOWN);
		assertEquals(highlight, colourOf(menu.play));
		assertEquals(highlight, colourOf(menu.how));
		assertEquals(highlight, colourOf(menu.exit));
		// Releasing play restores only its own colour. how and exit stay highlighted until the
		// window regains focus.
		touch(menu.play, MotionEvent.ACTION_UP);
		assertEquals(play, colourOf(menu.play));
		menu.onWindowFocusChanged(true);
		assertEquals(how, colourOf(menu.how));
		assertEquals(exit, colourOf(menu.exit));
	}
}
