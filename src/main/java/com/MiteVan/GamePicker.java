/*
 * Shows a paged picker of 210 levels, 30 per page across seven pages, and starts GameScreen with a
 * 1-based level number when the player taps the cell of an unlocked level. Progress comes from one
 * saved integer, "cleared", read from SharedPreferences: every level index below it counts as
 * unlocked. The shared state is pageIndex. The back and next handlers change it and then run the
 * same refresh: setBitmap fills the level array, setImage paints it as cell backgrounds, and
 * setCleared covers locked cells with a black tile. That refresh also runs each time the window
 * regains focus, so progress saved by another screen appears on return.
 */
package com.MiteVan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * All picker state lives in instance fields. The click listeners made in onCreate read pageIndex
 * and levelsCleared when a tap happens, not when the listener was created, so they follow page
 * turns and progress reloads without being rebuilt.
 */
public class GamePicker extends Activity {
	/**
	 * 210 is seven pages of 30 cells. levelsCleared takes its length from this value when the
	 * object is built. Every index the listeners and setCleared compute, pageIndex * 30 + 0..29,
	 * stays within 0..209 because next stops the user at pageIndex 6.
	 */
	public int SIZE = 210;
	/**
	 * Filled by getMetrics in onCreate before any size is derived from it. Because it is static,
	 * every instance of this activity shares the one object.
	 */
	public static DisplayMetrics dm = new DisplayMetrics();
	/**
	 * The elements are boxed Booleans, so they start as null. The loop in onCreate assigns all
	 * SIZE entries before any listener is attached. That matters because a null element would
	 * throw when an if statement unboxes it.
	 */
	Boolean[] levelsCleared = new Boolean[SIZE];

	/**
	 * Slot layout: 0-29 hold the thumbnails for cells 1-30, 30 is the black tile for locked cells,
	 * 31-33 are the home, back and next icons, 34 is a nav-sized highlight, and 35 is the
	 * cell-sized highlight put behind a tapped cell. onDestroy recycles all 36 slots, so each one
	 * must be filled by then.
	 */
	Bitmap[] level = new Bitmap[36];// initializes array to hold bitmaps

	/**
	 * The exit, back-arrow and next-arrow views from the layout. Their bitmaps come from slots
	 * 31-33.
	 */
	ImageView home, back, next;
	/**
	 * The layouts with ids t1 and t3. The back and next handlers show or hide them at the edge
	 * pages.
	 */
	TableLayout previousTable, nextTable;
	/**
	 * Holds the "page/total" label. The page part is always pageIndex + 1.
	 */
	TextView page;
	/**
	 * The 30 cells keep a fixed mapping: gridCellK shows and launches level index pageIndex * 30 +
	 * (K - 1), which is level number pageIndex * 30 + K.
	 */
	ImageView gridCell1, gridCell2, gridCell3, gridCell4, gridCell5,
			gridCell6, gridCell7, gridCell8, gridCell9, gridCell10, gridCell11,
			gridCell12, gridCell13, gridCell14, gridCell15, gridCell16,
			gridCell17, gridCell18, gridCell19, gridCell20, gridCell21,
			gridCell22, gridCell23, gridCell24, gridCell25, gridCell26,
			gridCell27, gridCell28, gridCell29, gridCell30;
	TableRow nav;
	/**
	 * One fifth of the screen width in pixels, used as the thumbnail size. It is static, so it is
	 * shared like dm.
	 */
	public static int widthPixels;
	/**
	 * Always set equal to widthPixels in onCreate, so thumbnails are scaled square.
	 */
	public static int heightPixels;
	/**
	 * Size of the nav icons: 25 pixels less than a cell. On a 480-pixel-wide screen that is 96 -
	 * 25 = 71.
	 */
	int navSize;

	/**
	 * Zero-based page number in the range 0..6. Only the back and next handlers change it, and
	 * each one refreshes the grid right after.
	 */
	int pageIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView. Android throws if a feature is
		// requested after the content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Locks the screen to portrait, so the width used for sizing below keeps its meaning while
		// the activity lives.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.layout);
		home = (ImageView) findViewById(R.id.exitGP);
		back = (ImageView) findViewById(R.id.backarrowGP);
		next = (ImageView) findViewById(R.id.nextarrowGP);
		// The same null preferences name is used again in onWindowFocusChanged, so both read the
		// same saved "cleared" value.
		SharedPreferences settings = getSharedPreferences((String) null, Context.MODE_PRIVATE);

		previousTable = (TableLayout) findViewById(R.id.t1);
		nextTable = (TableLayout) findViewById(R.id.t3);
		page = (TextView) findViewById(R.id.page);

		// Must run before the size lines below. Until then dm holds the default zero metrics and
		// every bitmap size would derive from zero.
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Example: a screen 480 pixels wide gives 480 / 5 = 96, so each thumbnail is 96 by 96.
		// Integer division drops any remainder.
		widthPixels = dm.widthPixels / 5;
		heightPixels = widthPixels;
		navSize = dm.widthPixels / 5 - 25;

		// Slots 31-35 are decoded only here. setBitmap never touches them, so they keep these
		// sizes for the life of the activity.
		level[31] = Bitmap.createScaledBitmap((BitmapFactory.decodeResource(
				getResources(), R.drawable.home_burn)), navSize, navSize, true);
		level[32] = Bitmap.createScaledBitmap((BitmapFactory.decodeResource(
				getResources(), R.drawable.back_arrow)), navSize, navSize, true);
		level[33] = Bitmap.createScaledBitmap((BitmapFactory.decodeResource(
				getResources(), R.drawable.next_arrow)), navSize, navSize, true);
		level[34] = Bitmap.createScaledBitmap((BitmapFactory.decodeResource(
				getResources(), R.drawable.highlight)), navSize, navSize, true);
		// Unlike the nav icons in 31-34, this highlight is scaled to the full cell size, because
		// it becomes the background of a tapped grid cell.
		level[35] = Bitmap.createScaledBitmap((BitmapFactory.decodeResource(
				getResources(), R.drawable.highlight2)), widthPixels,
				heightPixels, true);

		// get which levels were cleared
		int cleared = settings.getInt("cleared", 1);
		// With no saved value, cleared is 1 and only index 0, the first level, is unlocked. With
		// cleared = 35, indices 0-34 are true, so page 0 is fully open and cells 1-5 of page 1
		// (indices 30-34) are open.
		for (int i = 0; i < SIZE; i++) {
			if(i < cleared)
				levelsCleared[i] = true;
			else
				levelsCleared[i] = false;
		}

		// finds gridcells for viewing
		gridCell1 = (ImageView) findViewById(R.id.g1);
		// Each id gK is bound to gridCellK. The listeners and setCleared depend on this order to
		// reach the right level index.
		gridCell2 = (ImageView) findViewById(R.id.g2);
		gridCell3 = (ImageView) findViewById(R.id.g3);
		gridCell4 = (ImageView) findViewById(R.id.g4);
		gridCell5 = (ImageView) findViewById(R.id.g5);
		gridCell6 = (ImageView) findViewById(R.id.g6);
		gridCell7 = (ImageView) findViewById(R.id.g7);
		gridCell8 = (ImageView) findViewById(R.id.g8);
		gridCell9 = (ImageView) findViewById(R.id.g9);
		gridCell10 = (ImageView) findViewById(R.id.g10);
		gridCell11 = (ImageView) findViewById(R.id.g11);
		gridCell12 = (ImageView) findViewById(R.id.g12);
		gridCell13 = (ImageView) findViewById(R.id.g13);
		gridCell14 = (ImageView) findViewById(R.id.g14);
		gridCell15 = (ImageView) findViewById(R.id.g15);
		gridCell16 = (ImageView) findViewById(R.id.g16);
		gridCell17 = (ImageView) findViewById(R.id.g17);
		gridCell18 = (ImageView) findViewById(R.id.g18);
		gridCell19 = (ImageView) findViewById(R.id.g19);
		gridCell20 = (ImageView) findViewById(R.id.g20);
		gridCell21 = (ImageView) findViewById(R.id.g21);
		gridCell22 = (ImageView) findViewById(R.id.g22);
		gridCell23 = (ImageView) findViewById(R.id.g23);
		gridCell24 = (ImageView) findViewById(R.id.g24);
		gridCell25 = (ImageView) findViewById(R.id.g25);
		gridCell26 = (ImageView) findViewById(R.id.g26);
		gridCell27 = (ImageView) findViewById(R.id.g27);
		gridCell28 = (ImageView) findViewById(R.id.g28);
		gridCell29 = (ImageView) findViewById(R.id.g29);
		gridCell30 = (ImageView) findViewById(R.id.g30);

		// The order matters. setImage reads the level slots that setBitmap fills. setCleared must
		// come last, because it replaces the thumbnail backgrounds that setImage just set on
		// locked cells.
		setBitmap();
		setImage();
		setCleared();
		// Shows page 1 with a total of 1. The back and next handlers later rewrite this label with
		// a total of 7.
		page.setText(String.valueOf(pageIndex + 1) + "/" + 1);
		// These icons are set once. Page turns refresh only the grid cells.
		home.setImageBitmap(level[31]);
		back.setImageBitmap(level[32]);
		next.setImageBitmap(level[33]);
		// Both edge tables start hidden. next makes previousTable visible, back makes nextTable
		// visible, and each hides its own side when the edge page is reached.
		previousTable.setVisibility(View.INVISIBLE);
		nextTable.setVisibility(View.INVISIBLE);

		// One Intent is shared by all 30 listeners. Each tap overwrites both extras before calling
		// startActivity, so no value from an earlier tap carries over.
		final Intent player = new Intent(this, GameScreen.class);
		// Cell 1 maps to level index pageIndex * 30. On page 0 that is index 0, which is always
		// unlocked when "cleared" is at least 1.
		gridCell1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps on locked cells do nothing. No highlight appears and no activity starts.
				if (levelsCleared[pageIndex * 30]) {
					// The tapped cell's background becomes the cell-sized highlight before
					// GameScreen opens. The next refresh on regaining focus repaints it.
					gridCell1.setBackgroundDrawable(new BitmapDrawable(level[35]));
					// The extra is the 1-based level number, one more than the array index.
					// Example: page 0, cell 1 sends 1.
					player.putExtra("game#", pageIndex * 30 + 1);
					// This value is read under the same check as the if statement above, so
					// whenever it is sent it is true.
					player.putExtra("completed", levelsCleared[pageIndex*30]);
					startActivity(player);
				}
			}
		});
		// Same pattern with offset 1. On page 3 this cell checks index 91 and sends level 92.
		gridCell2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 1]) {
					gridCell2.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 2);
					player.putExtra("completed", levelsCleared[pageIndex*30+1]);
					startActivity(player);
				}
			}
		});
		// Offset 2. On page 0 this is index 2, unlocked once "cleared" is at least 3.
		gridCell3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 2]) {
					gridCell3.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 3);
					player.putExtra("completed", levelsCleared[pageIndex*30+2]);
					startActivity(player);
				}
			}
		});
		gridCell4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 3]) {
					gridCell4.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 4);
					player.putExtra("completed", levelsCleared[pageIndex*30+3]);
					startActivity(player);
				}
			}
		});
		gridCell5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 4]) {
					gridCell5.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 5);
					player.putExtra("completed", levelsCleared[pageIndex*30+4]);
					startActivity(player);
				}
			}
		});
		gridCell6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 5]) {
					gridCell6.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 6);
					player.putExtra("completed", levelsCleared[pageIndex*30+5]);
					startActivity(player);
				}
			}
		});
		gridCell7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Example: with pageIndex 2, cell 7 checks index 2 * 30 + 6 = 66 and sends game#
				// 67.
				if (levelsCleared[pageIndex * 30 + 6]) {
					gridCell7.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 7);
					player.putExtra("completed", levelsCleared[pageIndex*30+6]);
					startActivity(player);
				}
			}
		});
		gridCell8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 7]) {
					gridCell8.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 8);
					player.putExtra("completed", levelsCleared[pageIndex*30+7]);
					startActivity(player);
				}
			}
		});
		gridCell9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 8]) {
					gridCell9.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 9);
					player.putExtra("completed", levelsCleared[pageIndex*30+8]);
					startActivity(player);
				}
			}
		});
		gridCell10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 9]) {
					gridCell10.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 10);
					player.putExtra("completed", levelsCleared[pageIndex*30+9]);
					startActivity(player);
				}
			}
		});
		gridCell11.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Offset 10. On page 6 this checks index 190 and sends level 191.
				if (levelsCleared[pageIndex * 30 + 10]) {
					gridCell11.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 11);
					player.putExtra("completed", levelsCleared[pageIndex*30+10]);
					startActivity(player);
				}
			}
		});
		gridCell12.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 11]) {
					gridCell12.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 12);
					player.putExtra("completed", levelsCleared[pageIndex*30+11]);
					startActivity(player);
				}
			}
		});
		gridCell13.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 12]) {
					gridCell13.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 13);
					player.putExtra("completed", levelsCleared[pageIndex*30+12]);
					startActivity(player);
				}
			}
		});
		gridCell14.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 13]) {
					gridCell14.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 14);
					player.putExtra("completed", levelsCleared[pageIndex*30+13]);
					startActivity(player);
				}
			}
		});
		gridCell15.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 14]) {
					gridCell15.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 15);
					player.putExtra("completed", levelsCleared[pageIndex*30+14]);
					startActivity(player);
				}
			}
		});
		gridCell16.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 15]) {
					gridCell16.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 16);
					player.putExtra("completed", levelsCleared[pageIndex*30+15]);
					startActivity(player);
				}
			}
		});
		gridCell17.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 16]) {
					gridCell17.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 17);
					player.putExtra("completed", levelsCleared[pageIndex*30+16]);
					startActivity(player);
				}
			}
		});
		gridCell18.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 17]) {
					gridCell18.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 18);
					player.putExtra("completed", levelsCleared[pageIndex*30+17]);
					startActivity(player);
				}
			}
		});
		gridCell19.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 18]) {
					gridCell19.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 19);
					player.putExtra("completed", levelsCleared[pageIndex*30+18]);
					startActivity(player);
				}
			}
		});
		gridCell20.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Offset 19. On page 4 this checks index 139 and sends 140.
				if (levelsCleared[pageIndex * 30 + 19]) {
					gridCell20.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 20);
					player.putExtra("completed", levelsCleared[pageIndex*30+19]);
					startActivity(player);
				}
			}
		});
		gridCell21.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 20]) {
					gridCell21.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 21);
					player.putExtra("completed", levelsCleared[pageIndex*30+20]);
					startActivity(player);
				}
			}
		});
		gridCell22.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 21]) {
					gridCell22.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 22);
					player.putExtra("completed", levelsCleared[pageIndex*30+21]);
					startActivity(player);
				}
			}
		});
		gridCell23.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 22]) {
					gridCell23.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 23);
					player.putExtra("completed", levelsCleared[pageIndex*30+22]);
					startActivity(player);
				}
			}
		});
		gridCell24.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 23]) {
					gridCell24.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 24);
					player.putExtra("completed", levelsCleared[pageIndex*30+23]);
					startActivity(player);
				}
			}
		});
		gridCell25.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 24]) {
					gridCell25.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 25);
					player.putExtra("completed", levelsCleared[pageIndex*30+24]);
					startActivity(player);
				}
			}
		});
		gridCell26.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 25]) {
					gridCell26.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 26);
					player.putExtra("completed", levelsCleared[pageIndex*30+25]);
					startActivity(player);
				}
			}
		});
		gridCell27.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Offset 26. On page 5 this is index 176 and level 177.
				if (levelsCleared[pageIndex * 30 + 26]) {
					gridCell27.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 27);
					player.putExtra("completed", levelsCleared[pageIndex*30+26]);
					startActivity(player);
				}
			}
		});
		gridCell28.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 27]) {
					gridCell28.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 28);
					player.putExtra("completed", levelsCleared[pageIndex*30+27]);
					startActivity(player);
				}
			}
		});
		gridCell29.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 28]) {
					gridCell29.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 29);
					player.putExtra("completed", levelsCleared[pageIndex*30+28]);
					startActivity(player);
				}
			}
		});
		// Last cell, offset 29. On page 6 it checks index 209, the final element of levelsCleared,
		// and sends level 210.
		gridCell30.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (levelsCleared[pageIndex * 30 + 29]) {
					gridCell30.setBackgroundDrawable(new BitmapDrawable(level[35]));
					player.putExtra("game#", pageIndex * 30 + 30);
					player.putExtra("completed", levelsCleared[pageIndex*30+29]);
					startActivity(player);
				}
			}
		});

		// Closes the picker. The icon array is released in onDestroy.
		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Moves one page back. Leaving any later page means a later page exists, so the next-side
		// table is shown first.
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nextTable.setVisibility(View.VISIBLE);
				// The label and refresh below use the new value, so the decrement has to come
				// before them.
				pageIndex--;
				page.setText(String.valueOf(pageIndex + 1) + "/" + 7);
				// At the first page there is nothing before it, so the previous-side table is
				// hidden.
				if (pageIndex == 0)
					previousTable.setVisibility(View.INVISIBLE);

				// Same three-step refresh as onCreate, in the same order, so locked cells end up
				// black on the new page.
				setBitmap();
				setImage();
				setCleared();
			}
		});

		// Moves one page forward. Any page after the first has an earlier page, so the
		// previous-side table is shown.
		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				previousTable.setVisibility(View.VISIBLE);
				pageIndex++;
				page.setText(String.valueOf(pageIndex + 1) + "/" + 7);
				// 6 is the last page, because 6 * 30 + 29 = 209 = SIZE - 1. The next-side table is
				// hidden there.
				if (6 == pageIndex)
					nextTable.setVisibility(View.INVISIBLE);

				// The refresh runs after pageIndex changes, so setCleared reads the block for the
				// new page.
				setBitmap();
				setImage();
				setCleared();
			}
		});

	}

	/**
	 * Marks which cells on the current page are locked. Exactly one block runs for pageIndex 0..6;
	 * any other value matches no block and leaves the cells unchanged. A locked cell's background
	 * becomes the black tile in slot 30. An unlocked cell has its foreground image cleared and
	 * keeps the thumbnail background from setImage, so this must run after setImage.
	 */
	public void setCleared() {
		// level 0-29
		if (pageIndex == 0) {
			// Example: with cleared = 1, only index 0 passes, so cell 1 keeps its thumbnail and
			// cells 2-30 turn black.
			if (!levelsCleared[0])
				gridCell1.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell1.setImageBitmap(null);
			if (!levelsCleared[1])
				gridCell2.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell2.setImageBitmap(null);
			if (!levelsCleared[2])
				gridCell3.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell3.setImageBitmap(null);
			if (!levelsCleared[3])
				gridCell4.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell4.setImageBitmap(null);
			if (!levelsCleared[4])
				gridCell5.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell5.setImageBitmap(null);
			if (!levelsCleared[5])
				gridCell6.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell6.setImageBitmap(null);
			if (!levelsCleared[6])
				gridCell7.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell7.setImageBitmap(null);
			if (!levelsCleared[7])
				gridCell8.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell8.setImageBitmap(null);
			if (!levelsCleared[8])
				gridCell9.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell9.setImageBitmap(null);
			if (!levelsCleared[9])
				gridCell10.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell10.setImageBitmap(null);
			if (!levelsCleared[10])
				gridCell11.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell11.setImageBitmap(null);
			if (!levelsCleared[11])
				gridCell12.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell12.setImageBitmap(null);
			if (!levelsCleared[12])
				gridCell13.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell13.setImageBitmap(null);
			if (!levelsCleared[13])
				gridCell14.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell14.setImageBitmap(null);
			if (!levelsCleared[14])
				gridCell15.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell15.setImageBitmap(null);
			if (!levelsCleared[15])
				gridCell16.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell16.setImageBitmap(null);
			if (!levelsCleared[16])
				gridCell17.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell17.setImageBitmap(null);
			if (!levelsCleared[17])
				gridCell18.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell18.setImageBitmap(null);
			if (!levelsCleared[18])
				gridCell19.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell19.setImageBitmap(null);
			if (!levelsCleared[19])
				gridCell20.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell20.setImageBitmap(null);
			if (!levelsCleared[20])
				gridCell21.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell21.setImageBitmap(null);
			if (!levelsCleared[21])
				gridCell22.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell22.setImageBitmap(null);
			if (!levelsCleared[22])
				gridCell23.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell23.setImageBitmap(null);
			if (!levelsCleared[23])
				gridCell24.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell24.setImageBitmap(null);
			if (!levelsCleared[24])
				gridCell25.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell25.setImageBitmap(null);
			if (!levelsCleared[25])
				gridCell26.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell26.setImageBitmap(null);
			if (!levelsCleared[26])
				gridCell27.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell27.setImageBitmap(null);
			if (!levelsCleared[27])
				gridCell28.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell28.setImageBitmap(null);
			if (!levelsCleared[28])
				gridCell29.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell29.setImageBitmap(null);
			if (!levelsCleared[29])
				gridCell30.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell30.setImageBitmap(null);
		}

		// level 30-59
		if (1 == pageIndex) {
			// Page 1 covers indices 30-59, so cell K checks index 29 + K. With cleared = 35, cells
			// 1-5 keep thumbnails and cells 6-30 turn black.
			if (!levelsCleared[30])
				gridCell1.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell1.setImageBitmap(null);
			if (!levelsCleared[31])
				gridCell2.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell2.setImageBitmap(null);
			if (!levelsCleared[32])
				gridCell3.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell3.setImageBitmap(null);
			if (!levelsCleared[33])
				gridCell4.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell4.setImageBitmap(null);
			if (!levelsCleared[34])
				gridCell5.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell5.setImageBitmap(null);
			if (!levelsCleared[35])
				gridCell6.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell6.setImageBitmap(null);
			if (!levelsCleared[36])
				gridCell7.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell7.setImageBitmap(null);
			if (!levelsCleared[37])
				gridCell8.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell8.setImageBitmap(null);
			if (!levelsCleared[38])
				gridCell9.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell9.setImageBitmap(null);
			if (!levelsCleared[39])
				gridCell10.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell10.setImageBitmap(null);
			if (!levelsCleared[40])
				gridCell11.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell11.setImageBitmap(null);
			if (!levelsCleared[41])
				gridCell12.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell12.setImageBitmap(null);
			if (!levelsCleared[42])
				gridCell13.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell13.setImageBitmap(null);
			if (!levelsCleared[43])
				gridCell14.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell14.setImageBitmap(null);
			if (!levelsCleared[44])
				gridCell15.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell15.setImageBitmap(null);
			if (!levelsCleared[45])
				gridCell16.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell16.setImageBitmap(null);
			if (!levelsCleared[46])
				gridCell17.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell17.setImageBitmap(null);
			if (!levelsCleared[47])
				gridCell18.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell18.setImageBitmap(null);
			if (!levelsCleared[48])
				gridCell19.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell19.setImageBitmap(null);
			if (!levelsCleared[49])
				gridCell20.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell20.setImageBitmap(null);
			if (!levelsCleared[50])
				gridCell21.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell21.setImageBitmap(null);
			if (!levelsCleared[51])
				gridCell22.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell22.setImageBitmap(null);
			if (!levelsCleared[52])
				gridCell23.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell23.setImageBitmap(null);
			if (!levelsCleared[53])
				gridCell24.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell24.setImageBitmap(null);
			if (!levelsCleared[54])
				gridCell25.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell25.setImageBitmap(null);
			if (!levelsCleared[55])
				gridCell26.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell26.setImageBitmap(null);
			if (!levelsCleared[56])
				gridCell27.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell27.setImageBitmap(null);
			if (!levelsCleared[57])
				gridCell28.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell28.setImageBitmap(null);
			if (!levelsCleared[58])
				gridCell29.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell29.setImageBitmap(null);
			if (!levelsCleared[59])
				gridCell30.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell30.setImageBitmap(null);
		}

		// level 60-89
		if (2 == pageIndex) {
			// Page 2 covers indices 60-89. Cell K checks 59 + K, so cell 30 checks 89.
			if (!levelsCleared[60])
				gridCell1.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell1.setImageBitmap(null);
			if (!levelsCleared[61])
				gridCell2.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell2.setImageBitmap(null);
			if (!levelsCleared[62])
				gridCell3.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell3.setImageBitmap(null);
			if (!levelsCleared[63])
				gridCell4.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell4.setImageBitmap(null);
			if (!levelsCleared[64])
				gridCell5.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell5.setImageBitmap(null);
			if (!levelsCleared[65])
				gridCell6.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell6.setImageBitmap(null);
			if (!levelsCleared[66])
				gridCell7.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell7.setImageBitmap(null);
			if (!levelsCleared[67])
				gridCell8.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell8.setImageBitmap(null);
			if (!levelsCleared[68])
				gridCell9.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell9.setImageBitmap(null);
			if (!levelsCleared[69])
				gridCell10.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell10.setImageBitmap(null);
			if (!levelsCleared[70])
				gridCell11.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell11.setImageBitmap(null);
			if (!levelsCleared[71])
				gridCell12.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell12.setImageBitmap(null);
			if (!levelsCleared[72])
				gridCell13.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell13.setImageBitmap(null);
			if (!levelsCleared[73])
				gridCell14.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell14.setImageBitmap(null);
			if (!levelsCleared[74])
				gridCell15.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell15.setImageBitmap(null);
			if (!levelsCleared[75])
				gridCell16.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell16.setImageBitmap(null);
			if (!levelsCleared[76])
				gridCell17.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell17.setImageBitmap(null);
			if (!levelsCleared[77])
				gridCell18.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell18.setImageBitmap(null);
			if (!levelsCleared[78])
				gridCell19.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell19.setImageBitmap(null);
			if (!levelsCleared[79])
				gridCell20.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell20.setImageBitmap(null);
			if (!levelsCleared[80])
				gridCell21.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell21.setImageBitmap(null);
			if (!levelsCleared[81])
				gridCell22.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell22.setImageBitmap(null);
			if (!levelsCleared[82])
				gridCell23.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell23.setImageBitmap(null);
			if (!levelsCleared[83])
				gridCell24.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell24.setImageBitmap(null);
			if (!levelsCleared[84])
				gridCell25.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell25.setImageBitmap(null);
			if (!levelsCleared[85])
				gridCell26.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell26.setImageBitmap(null);
			if (!levelsCleared[86])
				gridCell27.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell27.setImageBitmap(null);
			if (!levelsCleared[87])
				gridCell28.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell28.setImageBitmap(null);
			if (!levelsCleared[88])
				gridCell29.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell29.setImageBitmap(null);
			if (!levelsCleared[89])
				gridCell30.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell30.setImageBitmap(null);
		}

		// level 90-119
		if (3 == pageIndex) {
			// Page 3 covers indices 90-119. Cell 11 here checks index 100.
			if (!levelsCleared[90])
				gridCell1.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell1.setImageBitmap(null);
			if (!levelsCleared[91])
				gridCell2.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell2.setImageBitmap(null);
			if (!levelsCleared[92])
				gridCell3.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell3.setImageBitmap(null);
			if (!levelsCleared[93])
				gridCell4.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell4.setImageBitmap(null);
			if (!levelsCleared[94])
				gridCell5.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell5.setImageBitmap(null);
			if (!levelsCleared[95])
				gridCell6.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell6.setImageBitmap(null);
			if (!levelsCleared[96])
				gridCell7.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell7.setImageBitmap(null);
			if (!levelsCleared[97])
				gridCell8.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell8.setImageBitmap(null);
			if (!levelsCleared[98])
				gridCell9.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell9.setImageBitmap(null);
			if (!levelsCleared[99])
				gridCell10.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell10.setImageBitmap(null);
			if (!levelsCleared[100])
				gridCell11.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell11.setImageBitmap(null);
			if (!levelsCleared[101])
				gridCell12.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell12.setImageBitmap(null);
			if (!levelsCleared[102])
				gridCell13.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell13.setImageBitmap(null);
			if (!levelsCleared[103])
				gridCell14.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell14.setImageBitmap(null);
			if (!levelsCleared[104])
				gridCell15.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell15.setImageBitmap(null);
			if (!levelsCleared[105])
				gridCell16.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell16.setImageBitmap(null);
			if (!levelsCleared[106])
				gridCell17.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell17.setImageBitmap(null);
			if (!levelsCleared[107])
				gridCell18.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell18.setImageBitmap(null);
			if (!levelsCleared[108])
				gridCell19.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell19.setImageBitmap(null);
			if (!levelsCleared[109])
				gridCell20.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell20.setImageBitmap(null);
			if (!levelsCleared[110])
				gridCell21.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell21.setImageBitmap(null);
			if (!levelsCleared[111])
				gridCell22.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell22.setImageBitmap(null);
			if (!levelsCleared[112])
				gridCell23.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell23.setImageBitmap(null);
			if (!levelsCleared[113])
				gridCell24.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell24.setImageBitmap(null);
			if (!levelsCleared[114])
				gridCell25.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell25.setImageBitmap(null);
			if (!levelsCleared[115])
				gridCell26.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell26.setImageBitmap(null);
			if (!levelsCleared[116])
				gridCell27.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell27.setImageBitmap(null);
			if (!levelsCleared[117])
				gridCell28.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell28.setImageBitmap(null);
			if (!levelsCleared[118])
				gridCell29.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell29.setImageBitmap(null);
			if (!levelsCleared[119])
				gridCell30.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell30.setImageBitmap(null);
		}

		// level 120-149
		if (4 == pageIndex) {
			// Page 4 covers indices 120-149, the same offset-by-30 pattern as the earlier blocks.
			if (!levelsCleared[120])
				gridCell1.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell1.setImageBitmap(null);
			if (!levelsCleared[121])
				gridCell2.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell2.setImageBitmap(null);
			if (!levelsCleared[122])
				gridCell3.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell3.setImageBitmap(null);
			if (!levelsCleared[123])
				gridCell4.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell4.setImageBitmap(null);
			if (!levelsCleared[124])
				gridCell5.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell5.setImageBitmap(null);
			if (!levelsCleared[125])
				gridCell6.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell6.setImageBitmap(null);
			if (!levelsCleared[126])
				gridCell7.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell7.setImageBitmap(null);
			if (!levelsCleared[127])
				gridCell8.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell8.setImageBitmap(null);
			if (!levelsCleared[128])
				gridCell9.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell9.setImageBitmap(null);
			if (!levelsCleared[129])
				gridCell10.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell10.setImageBitmap(null);
			if (!levelsCleared[130])
				gridCell11.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell11.setImageBitmap(null);
			if (!levelsCleared[131])
				gridCell12.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell12.setImageBitmap(null);
			if (!levelsCleared[132])
				gridCell13.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell13.setImageBitmap(null);
			if (!levelsCleared[133])
				gridCell14.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell14.setImageBitmap(null);
			if (!levelsCleared[134])
				gridCell15.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell15.setImageBitmap(null);
			if (!levelsCleared[135])
				gridCell16.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell16.setImageBitmap(null);
			if (!levelsCleared[136])
				gridCell17.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell17.setImageBitmap(null);
			if (!levelsCleared[137])
				gridCell18.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell18.setImageBitmap(null);
			if (!levelsCleared[138])
				gridCell19.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell19.setImageBitmap(null);
			if (!levelsCleared[139])
				gridCell20.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell20.setImageBitmap(null);
			if (!levelsCleared[140])
				gridCell21.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell21.setImageBitmap(null);
			if (!levelsCleared[141])
				gridCell22.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell22.setImageBitmap(null);
			if (!levelsCleared[142])
				gridCell23.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell23.setImageBitmap(null);
			if (!levelsCleared[143])
				gridCell24.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell24.setImageBitmap(null);
			if (!levelsCleared[144])
				gridCell25.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell25.setImageBitmap(null);
			if (!levelsCleared[145])
				gridCell26.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell26.setImageBitmap(null);
			if (!levelsCleared[146])
				gridCell27.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell27.setImageBitmap(null);
			if (!levelsCleared[147])
				gridCell28.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell28.setImageBitmap(null);
			if (!levelsCleared[148])
				gridCell29.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell29.setImageBitmap(null);
			if (!levelsCleared[149])
				gridCell30.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell30.setImageBitmap(null);
		}

		// level 150-179
		if (5 == pageIndex) {
			// Page 5 covers indices 150-179. Cell 1 checks 150 and cell 30 checks 179.
			if (!levelsCleared[150])
				gridCell1.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell1.setImageBitmap(null);
			if (!levelsCleared[151])
				gridCell2.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell2.setImageBitmap(null);
			if (!levelsCleared[152])
				gridCell3.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell3.setImageBitmap(null);
			if (!levelsCleared[153])
				gridCell4.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell4.setImageBitmap(null);
			if (!levelsCleared[154])
				gridCell5.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell5.setImageBitmap(null);
			if (!levelsCleared[155])
				gridCell6.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell6.setImageBitmap(null);
			if (!levelsCleared[156])
				gridCell7.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell7.setImageBitmap(null);
			if (!levelsCleared[157])
				gridCell8.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell8.setImageBitmap(null);
			if (!levelsCleared[158])
				gridCell9.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell9.setImageBitmap(null);
			if (!levelsCleared[159])
				gridCell10.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell10.setImageBitmap(null);
			if (!levelsCleared[160])
				gridCell11.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell11.setImageBitmap(null);
			if (!levelsCleared[161])
				gridCell12.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell12.setImageBitmap(null);
			if (!levelsCleared[162])
				gridCell13.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell13.setImageBitmap(null);
			if (!levelsCleared[163])
				gridCell14.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell14.setImageBitmap(null);
			if (!levelsCleared[164])
				gridCell15.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell15.setImageBitmap(null);
			if (!levelsCleared[165])
				gridCell16.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell16.setImageBitmap(null);
			if (!levelsCleared[166])
				gridCell17.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell17.setImageBitmap(null);
			if (!levelsCleared[167])
				gridCell18.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell18.setImageBitmap(null);
			if (!levelsCleared[168])
				gridCell19.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell19.setImageBitmap(null);
			if (!levelsCleared[169])
				gridCell20.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell20.setImageBitmap(null);
			if (!levelsCleared[170])
				gridCell21.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell21.setImageBitmap(null);
			if (!levelsCleared[171])
				gridCell22.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell22.setImageBitmap(null);
			if (!levelsCleared[172])
				gridCell23.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell23.setImageBitmap(null);
			if (!levelsCleared[173])
				gridCell24.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell24.setImageBitmap(null);
			if (!levelsCleared[174])
				gridCell25.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell25.setImageBitmap(null);
			if (!levelsCleared[175])
				gridCell26.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell26.setImageBitmap(null);
			if (!levelsCleared[176])
				gridCell27.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell27.setImageBitmap(null);
			if (!levelsCleared[177])
				gridCell28.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell28.setImageBitmap(null);
			if (!levelsCleared[178])
				gridCell29.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell29.setImageBitmap(null);
			if (!levelsCleared[179])
				gridCell30.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell30.setImageBitmap(null);
		}

		// level 180-209
		if (6 == pageIndex) {
			// Page 6 covers indices 180-209, the last page the next handler allows.
			if (!levelsCleared[180])
				gridCell1.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell1.setImageBitmap(null);
			if (!levelsCleared[181])
				gridCell2.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell2.setImageBitmap(null);
			if (!levelsCleared[182])
				gridCell3.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell3.setImageBitmap(null);
			if (!levelsCleared[183])
				gridCell4.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell4.setImageBitmap(null);
			if (!levelsCleared[184])
				gridCell5.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell5.setImageBitmap(null);
			if (!levelsCleared[185])
				gridCell6.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell6.setImageBitmap(null);
			if (!levelsCleared[186])
				gridCell7.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell7.setImageBitmap(null);
			if (!levelsCleared[187])
				gridCell8.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell8.setImageBitmap(null);
			if (!levelsCleared[188])
				gridCell9.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell9.setImageBitmap(null);
			if (!levelsCleared[189])
				gridCell10.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell10.setImageBitmap(null);
			if (!levelsCleared[190])
				gridCell11.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell11.setImageBitmap(null);
			if (!levelsCleared[191])
				gridCell12.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell12.setImageBitmap(null);
			if (!levelsCleared[192])
				gridCell13.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell13.setImageBitmap(null);
			if (!levelsCleared[193])
				gridCell14.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell14.setImageBitmap(null);
			if (!levelsCleared[194])
				gridCell15.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell15.setImageBitmap(null);
			if (!levelsCleared[195])
				gridCell16.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell16.setImageBitmap(null);
			if (!levelsCleared[196])
				gridCell17.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell17.setImageBitmap(null);
			if (!levelsCleared[197])
				gridCell18.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell18.setImageBitmap(null);
			if (!levelsCleared[198])
				gridCell19.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell19.setImageBitmap(null);
			if (!levelsCleared[199])
				gridCell20.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell20.setImageBitmap(null);
			if (!levelsCleared[200])
				gridCell21.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell21.setImageBitmap(null);
			if (!levelsCleared[201])
				gridCell22.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell22.setImageBitmap(null);
			if (!levelsCleared[202])
				gridCell23.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell23.setImageBitmap(null);
			if (!levelsCleared[203])
				gridCell24.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell24.setImageBitmap(null);
			if (!levelsCleared[204])
				gridCell25.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell25.setImageBitmap(null);
			if (!levelsCleared[205])
				gridCell26.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell26.setImageBitmap(null);
			if (!levelsCleared[206])
				gridCell27.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell27.setImageBitmap(null);
			if (!levelsCleared[207])
				gridCell28.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell28.setImageBitmap(null);
			if (!levelsCleared[208])
				gridCell29.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell29.setImageBitmap(null);
			// Index 209 is the last entry of levelsCleared, so this block is where a larger SIZE
			// would need new cells or pages.
			if (!levelsCleared[209])
				gridCell30.setBackgroundDrawable(new BitmapDrawable(level[30]));
			else
				gridCell30.setImageBitmap(null);
		}
	}

	/**
	 * Copies slots 0-29 onto cells 1-30 as new BitmapDrawable backgrounds. It does not read
	 * pageIndex, so every page paints whatever bitmaps the level array holds at that moment.
	 */
	public void setImage() {
		// Any earlier background on the cell, including the highlight from a tap or the black
		// tile, is replaced here.
		gridCell1.setBackgroundDrawable(new BitmapDrawable(level[0]));
		gridCell2.setBackgroundDrawable(new BitmapDrawable(level[1]));
		gridCell3.setBackgroundDrawable(new BitmapDrawable(level[2]));
		gridCell4.setBackgroundDrawable(new BitmapDrawable(level[3]));
		gridCell5.setBackgroundDrawable(new BitmapDrawable(level[4]));
		gridCell6.setBackgroundDrawable(new BitmapDrawable(level[5]));
		gridCell7.setBackgroundDrawable(new BitmapDrawable(level[6]));
		gridCell8.setBackgroundDrawable(new BitmapDrawable(level[7]));
		gridCell9.setBackgroundDrawable(new BitmapDrawable(level[8]));
		gridCell10.setBackgroundDrawable(new BitmapDrawable(level[9]));
		gridCell11.setBackgroundDrawable(new BitmapDrawable(level[10]));
		gridCell12.setBackgroundDrawable(new BitmapDrawable(level[11]));
		gridCell13.setBackgroundDrawable(new BitmapDrawable(level[12]));
		gridCell14.setBackgroundDrawable(new BitmapDrawable(level[13]));
		gridCell15.setBackgroundDrawable(new BitmapDrawable(level[14]));
		gridCell16.setBackgroundDrawable(new BitmapDrawable(level[15]));
		gridCell17.setBackgroundDrawable(new BitmapDrawable(level[16]));
		gridCell18.setBackgroundDrawable(new BitmapDrawable(level[17]));
		gridCell19.setBackgroundDrawable(new BitmapDrawable(level[18]));
		gridCell20.setBackgroundDrawable(new BitmapDrawable(level[19]));
		gridCell21.setBackgroundDrawable(new BitmapDrawable(level[20]));
		gridCell22.setBackgroundDrawable(new BitmapDrawable(level[21]));
		gridCell23.setBackgroundDrawable(new BitmapDrawable(level[22]));
		gridCell24.setBackgroundDrawable(new BitmapDrawable(level[23]));
		gridCell25.setBackgroundDrawable(new BitmapDrawable(level[24]));
		gridCell26.setBackgroundDrawable(new BitmapDrawable(level[25]));
		gridCell27.setBackgroundDrawable(new BitmapDrawable(level[26]));
		gridCell28.setBackgroundDrawable(new BitmapDrawable(level[27]));
		gridCell29.setBackgroundDrawable(new BitmapDrawable(level[28]));
		gridCell30.setBackgroundDrawable(new BitmapDrawable(level[29]));
	}

	/**
	 * Decodes and scales the 30 thumbnails and the black tile, but only when pageIndex is 0. On
	 * other pages the method returns with the level array unchanged, so the grid keeps the bitmaps
	 * last loaded at page 0.
	 */
	public void setBitmap() {
		if (pageIndex == 0) {
			// Each resource is decoded at full size and then scaled to one cell. The true flag
			// asks for filtering while scaling. Only the scaled bitmap is kept in the array.
			level[0] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g1)),
					widthPixels, heightPixels, true);
			// Resources g1..g30 map to slots 0..29, one less than the resource number, matching
			// cell K to slot K - 1.
			level[1] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g2)),
					widthPixels, heightPixels, true);
			level[2] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g3)),
					widthPixels, heightPixels, true);
			level[3] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g4)),
					widthPixels, heightPixels, true);
			level[4] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g5)),
					widthPixels, heightPixels, true);
			level[5] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g6)),
					widthPixels, heightPixels, true);
			level[6] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g7)),
					widthPixels, heightPixels, true);
			level[7] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g8)),
					widthPixels, heightPixels, true);
			level[8] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g9)),
					widthPixels, heightPixels, true);
			level[9] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g10)),
					widthPixels, heightPixels, true);
			level[10] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g11)),
					widthPixels, heightPixels, true);
			level[11] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g12)),
					widthPixels, heightPixels, true);
			level[12] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g13)),
					widthPixels, heightPixels, true);
			level[13] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g14)),
					widthPixels, heightPixels, true);
			level[14] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g15)),
					widthPixels, heightPixels, true);
			level[15] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g16)),
					widthPixels, heightPixels, true);
			level[16] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g17)),
					widthPixels, heightPixels, true);
			level[17] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g18)),
					widthPixels, heightPixels, true);
			level[18] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g19)),
					widthPixels, heightPixels, true);
			level[19] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g20)),
					widthPixels, heightPixels, true);
			level[20] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g21)),
					widthPixels, heightPixels, true);
			level[21] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g22)),
					widthPixels, heightPixels, true);
			level[22] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g23)),
					widthPixels, heightPixels, true);
			level[23] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g24)),
					widthPixels, heightPixels, true);
			level[24] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g25)),
					widthPixels, heightPixels, true);
			level[25] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g26)),
					widthPixels, heightPixels, true);
			level[26] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g27)),
					widthPixels, heightPixels, true);
			level[27] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g28)),
					widthPixels, heightPixels, true);
			level[28] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g29)),
					widthPixels, heightPixels, true);
			level[29] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.g30)),
					widthPixels, heightPixels, true);
			// The black tile is scaled to widthPixels in both directions. That matches the
			// thumbnails because heightPixels equals widthPixels.
			level[30] = Bitmap.createScaledBitmap((BitmapFactory
					.decodeResource(getResources(), R.drawable.black)),
					widthPixels, widthPixels, true);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		for (int i = 0; i < 36; i++)
			level[i].recycle();
		// Only a request for collection after the recycled bitmaps. The platform may run it later
		// or not at all.
		System.gc();
	}
	
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			
			// The same null name as in onCreate, so this reads the progress the game saved under
			// the same store.
			SharedPreferences settings = getSharedPreferences((String) null, Context.MODE_PRIVATE);
			// get which levels were cleared
			int cleared = settings.getInt("cleared", 1);
			// Rebuilds every entry, not only the newly unlocked ones. If the saved count drops,
			// cells go back to locked.
			for (int i = 0; i < SIZE; i++) {
				if(i < cleared)
					levelsCleared[i] = true;
				else
					levelsCleared[i] = false;
			}
			// Same order as onCreate. setBitmap decodes again only on page 0, and setCleared then
			// blacks out locked cells for the current page.
			setBitmap();
			setImage();
			setCleared();
		}
		
	}
}
