package com.MiteVan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: the launcher activity that the manifest names, launched as Android would launch it.
@RunWith(RobolectricTestRunner.class)
public class MiteVanTest {

	private String progressShown() {
		Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.MiteVan");
		assertEquals(MiteVan.class.getName(), start.getComponent().getClassName());
		MiteVan menu = Robolectric.buildActivity(MiteVan.class, start).setup().get();
		return ((TextView) menu.findViewById(R.id.puzzleComplete)).getText().toString();
	}

	@Test
	public void startShowsTheSavedProgress() {
		assertEquals("Puzzles Cleared 0/30", progressShown());
		RuntimeEnvironment.getApplication().getSharedPreferences((String) null, 0).edit().putInt("cleared", 5).commit();
		assertEquals("Puzzles Cleared 4/30", progressShown());
	}
}
