package com.MiteVan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

//class that houses the code behind the how to screen 
public class HowTo extends Activity{
	//helps to make the pieces on the image views become scaled bitmaps
	Bitmap image[] = new Bitmap[7];
	//buttons to apply functions to and help balance everything on the screen
	Button exit;
	ImageView pawn, knight, bishop, rook, queen, king, block;
	TextView howText;
	// helps to get the pixel count from the device per dimension
	public int widthPixels, heightPixels;
	/**
	 * Static and filled in place by getMetrics on each onCreate, so every HowTo instance shares
	 * the last measured values.
	 */
	public static DisplayMetrics dm = new DisplayMetrics();
	int n = 0;

	@Override
	// onCreate that loads all the images, text and sets up for the onClickListener for the buttons.
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.how);
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// gets the width pixel count of the screen.
		widthPixels = dm.widthPixels;
		pawn = (ImageView)findViewById(R.id.pawn);
		knight = (ImageView)findViewById(R.id.knight);
		bishop = (ImageView)findViewById(R.id.bishop);
		rook = (ImageView)findViewById(R.id.rook);
		queen = (ImageView)findViewById(R.id.queen);
		king = (ImageView)findViewById(R.id.king);
		block = (ImageView)findViewById(R.id.block);
		exit = (Button)findViewById(R.id.exitCredits);
		//createScaledBitmap to make images into a bitmap and then scale to the appropriate size and then set them to the correct images views
		image[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pawn), 150,70, true);
		image[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.knight), 150,70, true);
		image[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bishop), 150,70, true);
		image[3] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rook), 150,70, true);
		image[4] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.queen), 150,70, true);
		image[5] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.king), 150,70, true);
		image[6] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.chess_block), 50,70, true);
		pawn.setImageBitmap(image[0]);
		knight.setImageBitmap(image[1]);
		bishop.setImageBitmap(image[2]);
		rook.setImageBitmap(image[3]);
		queen.setImageBitmap(image[4]);
		king.setImageBitmap(image[5]);
		block.setImageBitmap(image[6]);
		exit.setOnClickListener(new View.OnClickListener() {
			// finish() the activity when button is clicked. 
			public void onClick(View v) {

				finish();
			}
		});
	}
	//method overide for OnDestroy of the activity. recycles every bitmap when it is called
	public void onDestroy() {
		super.onDestroy();
		// The bound 7 must match the length of image; onCreate fills all seven slots.
		for (int i = 0; i<7; i++) {
			// A recycled bitmap can no longer be drawn, so this runs only as the activity is torn
			// down, after super.onDestroy.
			image[i].recycle();
		}
		
		System.gc();
	}
}
