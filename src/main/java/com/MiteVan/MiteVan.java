package com.MiteVan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/*
This is the main screen of the game MiteVan. This is where you can decide to exit the game, go the the info screen or choose to personally choose a puzzle*/
public class MiteVan extends Activity {
	/**
	 * Static, so the button size computed in onCreate is shared by every instance of this class.
	 */
	public static int widthPixels,heightPixels;
	public static DisplayMetrics dm = new DisplayMetrics();
	// three diffeent ImageViews for each of the buttons in this class
	ImageView how, play, exit;
	TextView puzzle;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main);
        
        // get the screen dimensions and find how how many pixels for full width. widthPixels is a fifth of this
        getWindowManager().getDefaultDisplay().getMetrics(dm);
    	// Both sides come from the width, so the buttons are square. Example: a 480 px wide screen
    	// gives 96, and the bitmaps below become 96-25 = 71 px per side.
    	widthPixels = dm.widthPixels/5;
    	heightPixels = dm.widthPixels/5;
    	
    	// allows you to use the variables associated to the ImageViews from the XML file.
        play = (ImageView)findViewById(R.id.play);
        exit = (ImageView)findViewById(R.id.mainExit);
        puzzle = (TextView)findViewById(R.id.puzzleComplete);
        how = (ImageView)findViewById(R.id.howTo);
        
        // the two possible places that an intent will go to
        final Intent player = new Intent(MiteVan.this, GamePicker.class);
        final Intent howto = new Intent(MiteVan.this, HowTo.class);
        SharedPreferences settings = getSharedPreferences((String) null, MODE_PRIVATE);
        // Defaults to 1 when nothing is stored, and the text shows one less, so a fresh install
        // reads 0/30 and a stored 5 reads 4/30.
        int cleared = settings.getInt("cleared", 1);
        puzzle.setText("Puzzles Cleared " + (cleared-1) + "/30");
        exit.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.power), widthPixels-25,heightPixels-25, true));
        play.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.play), widthPixels-25,heightPixels-25, true));
        how.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.info), widthPixels-25,heightPixels-25, true));
        // motion event on different types of touches on each screen.
        // down and up for each event
        // each button has an OnTouch and OnClick
        
        
        play.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction() ){
		        case MotionEvent.ACTION_DOWN:
		        	// The new screen starts on press, not release; the highlight stays until
		        	// ACTION_UP or regained focus restores the play image.
		        	play.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.highlight), widthPixels-25,heightPixels-25, true));
		        	startActivity(player);
		        	break;
		        	
		        case MotionEvent.ACTION_UP:
		        	play.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.play), widthPixels-25,heightPixels-25, true));
		        	break;
		        	
		        case MotionEvent.ACTION_MOVE:
		        	
		        	break;
			}
			// Returning true on ACTION_DOWN is what keeps the later ACTION_UP coming to this
			// listener.
			return true;
			}
		});
        // setOnTouchListener keeps only the last listener given, so this one is the one play uses.
        play.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction() ){
		        case MotionEvent.ACTION_DOWN:
		        	play.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.highlight), widthPixels-25,heightPixels-25, true));
		        	startActivity(player);
		        	break;
		        	
		        case MotionEvent.ACTION_UP:
		        	play.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.play), widthPixels-25,heightPixels-25, true));
		        break;
		        	
		        case MotionEvent.ACTION_MOVE:
		        	
		        	break;
			}
			return true;
			}
		});
        how.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction() ){
		        case MotionEvent.ACTION_DOWN:
		        	how.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.highlight), widthPixels-25,heightPixels-25, true));
		        	startActivity(howto);
		        	
		        	break;
		        	
		        case MotionEvent.ACTION_UP:
		        	how.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.info), widthPixels-25,heightPixels-25, true));
		     
		        	break;
		        	
		        case MotionEvent.ACTION_MOVE:
		        	
		        	break;
			}
			return true;
			}
		});
        
        exit.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction() ){
		        case MotionEvent.ACTION_DOWN:
		        	exit.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.highlight), widthPixels-25,heightPixels-25, true));
		     
		        	// finish() runs on press; ACTION_UP may still arrive afterwards and swap the
		        	// image back.
		        	finish();
		        	break;
		        	
		        case MotionEvent.ACTION_UP:
		        	exit.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.power), widthPixels-25,heightPixels-25, true));
		        	break;
		        	
		        case MotionEvent.ACTION_MOVE:
		        	
		        	break;
			}
			return true;
			}
		});
        
	    
        
        how.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// goes from one screen to another by using startActivity with the intent
				startActivity(howto);
			}
		});
        
        exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				finish();
			}
		});
    
	
    }
    
    
    @Override
    public void onWindowFocusChanged(boolean focus) {
    	// A press that opens another screen can leave a button highlighted, so all three images
    	// are reset whenever the window regains focus.
    	if (focus) {
    		play.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.play), widthPixels-25,heightPixels-25, true));
        	how.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.info), widthPixels-25,heightPixels-25, true));
        	exit.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.power), widthPixels-25,heightPixels-25, true));

    	}
    }
}
