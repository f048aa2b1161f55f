/*
 * Builds the rules activity and checks that each of its seven piece pictures has a drawable. It
 * checks that the text view shows the rules string resource and that the exit button finishes the
 * activity.
 */
package com.MiteVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HowToTest {

	@Test
	public void showsThePicturesAndTheRulesAndExitCloses() {
		ActivityController<HowTo> controller = Robolectric.buildActivity(HowTo.class).setup();
		HowTo how = controller.get();
		for (ImageView picture : new ImageView[] {how.pawn, how.knight, how.bishop, how.rook, how.queen, how.king, how.block})
			assertNotNull(picture.getDrawable());
		String rules = ((TextView) how.findViewById(R.id.text)).getText().toString();
		assertEquals(how.getString(R.string.rules), rules);
		// The literal prefix pins the resource's wording, not just that the view and the resource
		// match.
		assertTrue(rules.startsWith("Every move must capture."));
		how.exit.performClick();
		assertTrue(how.isFinishing());
		// Runs the rest of the lifecycle after the finish.
		controller.destroy();
	}
}
