/*
 * Runs one 5 by 5 capture puzzle screen. onCreate sizes the cells from the screen width, loads the
 * level number passed in the Intent, draws the pieces and wires one click listener per square. The
 * board lives in parallel arrays that share one slot index, plus num, the selected slot or -1. A
 * first tap on a piece selects it. A tap on another piece asks the selected piece's canAttack
 * whether it may take it; on success swap moves it there and lowers piecesLeft. At one piece left,
 * progress is saved under "cleared" and the next level loads; a number with no layout closes the
 * screen.
 */
package com.MiteVan;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

/**
 * All board state sits in instance fields that the touch and click listeners read and write
 * directly on the UI thread, so num, piece and the Clicked flags must be kept consistent by every
 * handler.
 */
public class GameScreen extends Activity {
	
	/**
	 * Board squares, 5 by 5, indexed row * 5 + column. pieceBitmap, piece and squares all share this
	 * indexing.
	 */
	public static DisplayMetrics dm = new DisplayMetrics();
	/**
	 * Length of pieceBitmap, piece and squares and the bound of every loop over them; it is not
	 * final, but the 25 named views and the division by 5 in onCreate fix the board at 25 cells.
	 */
	public static int SIZE = 25;

	/**
	 * Width of one cell in pixels, a fifth of the screen width; static, so every instance shares
	 * it and the last onCreate to run sets it.
	 */
	public static int widthPixels;
	/**
	 * Also taken from the screen width, not the height, so cells stay square: on a 1080-pixel-wide
	 * screen both are 216, tiles become 214 by 214 and piece images 191 by 214.
	 */
	public static int heightPixels;
	
	/**
	 * Scaled image per slot, rebuilt by setImages and null where the slot is empty.
	 */
	Bitmap[] pieceBitmap = new Bitmap[SIZE];
	/**
	 * Count of capturable pieces still on the board; loadLevel sets it, swap lowers it, and the
	 * puzzle counts as solved once it is 1 or less.
	 */
	int piecesLeft = 0;
	/**
	 * Game object per slot, or null for an empty square; loadLevel fills it and swap moves entries
	 * between slots.
	 */
	Piece[] piece = new Piece[SIZE];
	/**
	 * View per slot, filled by initialSetup.
	 */
	ImageView squares[] = new ImageView[SIZE];
	
	/**
	 * The letter gives the column and the digit the row: a1 is slot 0, e1 slot 4, a2 slot 5 and e5
	 * slot 24.
	 */
	ImageView a1, b1, c1, d1, e1,
			  a2, b2, c2, d2, e2,
			  a3, b3, c3, d3, e3,
			  a4, b4, c4, d4, e4,
			  a5, b5, c5, d5, e5;
	
	ImageView tittle;
	ImageView refresh, exit;
	
	TableRow nav;
	Bitmap navagation; 
	
	TextView puzzle;
	
	/**
	 * Each flag is true only while its square is the selected one; it holds the value onImageClick
	 * returns to that square's listener.
	 */
	boolean a1Clicked, b1Clicked, c1Clicked, d1Clicked, e1Clicked,
			a2Clicked, b2Clicked, c2Clicked, d2Clicked, e2Clicked,
			a3Clicked, b3Clicked, c3Clicked, d3Clicked, e3Clicked,
			a4Clicked, b4Clicked, c4Clicked, d4Clicked, e4Clicked,
			a5Clicked, b5Clicked, c5Clicked, d5Clicked, e5Clicked;
	
	/**
	 * Tile for odd slots. Because a row is 5 wide, slot parity alone yields a checkerboard, so
	 * restoring a tile needs only pos % 2.
	 */
	Bitmap light;
	/**
	 * Tile for even slots.
	 */
	Bitmap dark;
	/**
	 * Tile shown under the selected piece.
	 */
	Bitmap selected;
	
	/**
	 * Slot of the selected piece, or -1 when nothing is selected.
	 */
	int num = -1;
	/**
	 * Current puzzle number; it starts from the Intent and goes up by one after each solved
	 * puzzle.
	 */
	int level;
	
	/**
	 * Sets up the screen in a fixed order: metrics, then tiles, then views, then the level, then
	 * images, then listeners. Each step reads what the one before produced.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cells are sized only once, from the screen width below.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.board);
        
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division drops the remainder, e.g. 1083 / 5 gives 216, so the five cells can
        // total a few pixels less than the screen width.
        widthPixels = dm.widthPixels / 5;
        heightPixels = dm.widthPixels / 5;
        
        light = BitmapFactory.decodeResource(getResources(), R.drawable.purple_b);
        // Every square tile is scaled two pixels smaller than the cell on each axis.
        light = Bitmap.createScaledBitmap(light, widthPixels - 2 , heightPixels - 2, true);
        
        dark = BitmapFactory.decodeResource(getResources(), R.drawable.green_b);
        dark = Bitmap.createScaledBitmap(dark, widthPixels - 2 , heightPixels - 2, true);
        
        selected = BitmapFactory.decodeResource(getResources(), R.drawable.yellow_b);
        selected = Bitmap.createScaledBitmap(selected, widthPixels - 2 , heightPixels - 2, true);
        
        // Must run after light and dark exist, because it paints the square backgrounds with them.
        // It fills squares, which setImages reads later.
        initialSetup();
        
        tittle = (ImageView) findViewById(R.id.tittle);
        puzzle = (TextView) findViewById(R.id.puzzle);
        refresh = (ImageView) findViewById(R.id.refresh);
        exit = (ImageView) findViewById(R.id.exit);
        nav = (TableRow) findViewById(R.id.Navagation);
        
        
        
        // loadLevel writes only the slots it lists, so this makes every slot start empty before it
        // runs.
        for (int n = 0; n< SIZE; n++){
        	piece[n] = null;
        }
        
        // The launching Intent must carry an Integer under "game#". Without extras, b is null;
        // without the key, unboxing the null result fails.
        Bundle b = getIntent().getExtras();
        level = (Integer)b.get("game#");
        // Must follow the findViewById calls above, because loadLevel writes the puzzle text
        // first.
        loadLevel(level);
        
		// Button icons are scaled 25 pixels smaller than a cell each way, and the title spans the
		// full screen width.
		exit.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.home_burn), widthPixels - 25, heightPixels - 25, true));
		refresh.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.refresh), widthPixels - 25, heightPixels - 25, true));
		tittle.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tittle), dm.widthPixels, heightPixels - 25, true));
        
		// Returning true consumes ACTION_DOWN, so the view also gets the same gesture's ACTION_UP,
		// which puts back the normal icon.
		refresh.setOnTouchListener(new View.OnTouchListener() {	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_UP:
					refresh.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.refresh), widthPixels - 25, heightPixels - 25, true));
					break;
				case MotionEvent.ACTION_DOWN:
					// Restarts the current puzzle on press, drops any selection and its highlight,
					// clears the selection flags and shows the highlighted icon until release.
					if (num != -1)
						squares[num].setBackgroundDrawable(new BitmapDrawable(num % 2 == 0 ? dark : light));
					num = -1;
					loadLevel(level);
					setImages();
					resetViewClicked();
					refresh.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.highlight), widthPixels - 25, heightPixels - 25, true));
				}
				return true;
			}
		});
		
		
		// The screen closes on ACTION_DOWN itself; the highlighted icon is set just before
		// finish().
		exit.setOnTouchListener(new View.OnTouchListener() {	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_UP:
					exit.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.home_burn), widthPixels - 25, heightPixels - 25, true));
					break;
				case MotionEvent.ACTION_DOWN:
					exit.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.highlight), widthPixels - 25, heightPixels - 25, true));
					finish();
				}
				return true;
		    }
		});
		
		// Needs both squares, from initialSetup, and piece, from loadLevel, to be filled already.
		setImages();
     
        
		// Each of the 25 listeners below ties its view to one slot, a1 to 0 through e5 to 24. It
		// ignores taps on empty squares, so onImageClick may assume piece[pos] is not null, and
		// stores the returned selection state in its own flag.
		a1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[0] == null){								//empty spot, nothing to do
					return;
				}	
				else
					a1Clicked = onImageClick(a1Clicked, 0);
			}
		});   
		
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[1] == null)            //empty spot, nothing to do
					return;
				else
					b1Clicked = onImageClick(b1Clicked, 1);
			}
		});    
		
		c1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[2] == null)            //empty spot, nothing to do
					return;
				else
					c1Clicked = onImageClick(c1Clicked, 2);
			}
		});    
				
		d1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[3] == null)            //empty spot, nothing to do
					return;
				else
					d1Clicked = onImageClick(d1Clicked, 3);
			}
		});   
		
		e1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[4] == null)            //empty spot, nothing to do
					return;
				else
					e1Clicked = onImageClick(e1Clicked,4);
			}
		});  
        					
		a2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[5] == null)            //empty spot, nothing to do
					return;
				else
					a2Clicked = onImageClick(a2Clicked, 5);
			}
		});         
		
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[6] == null)            //empty spot, nothing to do
					return;
				else
					b2Clicked = onImageClick(b2Clicked, 6);
			}
		});     
	                    
		c2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[7] == null)            //empty spot, nothing to do
					return;
				else
					c2Clicked = onImageClick(c2Clicked, 7);
			}
		});  
		
		d2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[8] == null)            //empty spot, nothing to do
					return;
				else
					d2Clicked = onImageClick(d2Clicked, 8);
			}
		});  
		
		e2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[9] == null)            //empty spot, nothing to do
					return;
				else
					e2Clicked = onImageClick(e2Clicked, 9);
			}
		});  
		
		a3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[10] == null)            //empty spot, nothing to do
					return;
				else
					a3Clicked = onImageClick(a3Clicked, 10);
			}
		});  
		
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[11] == null)            //empty spot, nothing to do
					return;
				else
					b3Clicked = onImageClick(b3Clicked, 11);
			}
		});  
		
		c3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[12] == null)            //empty spot, nothing to do
					return;
				else
					c3Clicked = onImageClick(c3Clicked, 12);
			}
		});  
		
		d3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[13] == null)            //empty spot, nothing to do
					return; 
				else
					d3Clicked = onImageClick(d3Clicked, 13);
			}
		});  
		
		e3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[14] == null)            //empty spot, nothing to do
					return;
				else
					e3Clicked = onImageClick(e3Clicked, 14);
			}
		});  
		
		a4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[15] == null)            //empty spot, nothing to do
					return;
				else
					a4Clicked = onImageClick(a4Clicked, 15);
			}
		});  
		
		b4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[16] == null)            //empty spot, nothing to do
					return;
				else
					b4Clicked = onImageClick(b4Clicked, 16);
			}
		});  
		
		c4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[17] == null)            //empty spot, nothing to do
					return;
				else
					c4Clicked = onImageClick(c4Clicked, 17);
			}
		});  
		
		d4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[18] == null)            //empty spot, nothing to do
					return;
				else
					d4Clicked = onImageClick(d4Clicked, 18);
			}
		});  
		
		e4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[19] == null)            //empty spot, nothing to do
					return;
				else
					e4Clicked = onImageClick(e4Clicked, 19);
			}
		});  
		
		a5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[20] == null)            //empty spot, nothing to do
					return;
				else
					a5Clicked = onImageClick(a5Clicked, 20);
			}
		});  
		
		b5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[21] == null)            //empty spot, nothing to do
					return;
				else
					b5Clicked = onImageClick(b5Clicked, 21);
			}
		});  
		
		c5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[22] == null)            //empty spot, nothing to do
					return;
				else
					c5Clicked = onImageClick(c5Clicked, 22);
			}
		});  
		
		d5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[23] == null)            //empty spot, nothing to do
					return;
				else
					d5Clicked = onImageClick(d5Clicked, 23);
			}
		});  
		
		e5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (piece[24] == null)            //empty spot, nothing to do
					return;
				else
					e5Clicked = onImageClick(e5Clicked, 24);
			}
		});  
    }   
	
	/**
	 * Sets the title text and places one hard-coded puzzle for levels 1 to 30. In every entry the
	 * second constructor argument is the slot's row * 10 + column, e.g. slot 17 is row 3, column
	 * 2, giving 32. Only the listed slots are written, so callers clear piece first (onCreate's
	 * loop, or resetPiece in swap).
	 */
	public void loadLevel(int level){
		
		puzzle.setText("PUZZLE " + level);
		
		if (1 == level){
			piece[5] = new Pawn(1,10);
			
			piece[10] = new Rook(0,20);
			piece[11] = new Bishop(0,21);
			
			piece[17] = new Bishop(1,32);
			piece[13] = new Bishop(0,23);
			piece[4] = new Knight(1,4);
			
			// Equals the number of pieces placed, since this level has no Block.
			piecesLeft = 6;
		}
		
		else if (2 == level) {
			piece[7] = new Pawn(0,12);
			
			piece[10] = new Pawn(0,20);
			piece[11] = new Pawn(3,21);
			piece[12] = new Knight(3,22);
			
			piece[18] = new Pawn(0,33);
			piece[21] = new Pawn(1,41);
			piece[20] = new Rook(1,40);
			piece[22] = new Pawn(0,42);
			
			piecesLeft = 8;
		}
		
		else if (3 == level){
			piece[6] = new Pawn(1,11);
			piece[8] = new Pawn(1,13);
			
			piece[12] = new Pawn(0,22);
			piece[14] = new Pawn(0,24);
			piece[18] = new Pawn(0,33);
			piece[22] = new Bishop(1,42);
			
			piecesLeft = 6;
		}
		else if (4 == level){
			piece[0] = new Pawn(1,0);
			piece[4] = new Pawn(1,4);
			piece[5] = new Pawn(1,10);
			piece[7] = new Pawn(1,12);
			// Level 4 fills 18 slots, 7 of them with Block, and piecesLeft is 11, the non-Block
			// count. onImageClick never lets a Block be taken, so the counter tracks only pieces
			// that can be captured.
			piece[8] = new Block(3,13);
			piece[9] = new Block(3,14);
			
			piece[10] = new Pawn(0,20);
			piece[11] = new Block(3,21);
			piece[12] = new Pawn(1,22);
			piece[13] = new Pawn(0,23);
			piece[14] = new Pawn(1,24);
			
			piece[15] = new Block(3,30);
			piece[16] = new Block(3,31);
			piece[17] = new Block(3,32);
			piece[18] = new Block(3,33);
			
			piece[20] = new Rook(0,40);
			piece[21] = new Knight(1,41);
			piece[24] = new Pawn(1,44);
			
			piecesLeft = 11;
		}
		
		else if (5 == level){
			piece[5] = new Bishop(1,10);
			piece[7] = new Pawn(1,12);
			
			piece[10] = new Rook(0,20);
			piece[13] = new Pawn(0,23);
			piece[16] = new Pawn(1,31);
			
			piece[19] = new Pawn(0,34);
			
			piece[21] = new Rook(0,41);
			piece[23] = new Pawn(1,43);
			piece[24] = new Pawn(1,44);
			
			
			piecesLeft = 9;
		}
		
		else if (6 == level){
			piece[2] = new Pawn(1,2);
			
			piece[6] = new Pawn(0,11);
			
			piece[11] = new Pawn(1,21);
			piece[12] = new Pawn(0,22);
			piece[13] = new Knight(3,23);
			
			piece[16] = new Pawn(0,31);
			piece[17] = new Pawn(1,32);
			
			piece[21] = new Pawn(0,41);
			piece[22] = new Pawn(0,42);
			
			
			piecesLeft = 9;
		}
		else if (7 == level){
			piece[0] = new Knight(1,0);
			
			piece[11] = new Rook(0,21);
			piece[12] = new Rook(0,22);
			piece[13] = new Rook(0,23);
			
			piece[16] = new Bishop(1,31);
			
			piece[18] = new Knight(0,33);
			
			piece[20] = new Rook(0,40);
			
			piecesLeft = 7;
		}
		
		else if (8 == level){
			piece[4] = new Bishop(1,4);
			piece[5] = new Pawn(0,10);
			piece[6] = new Knight(0,11);
			
			piece[9] = new Pawn(0,14);
			piece[10] = new Pawn(0,20);
			
			piece[12] = new Queen(1,22);
			
			piece[16] = new Pawn(0,31);
			piece[17] = new Pawn(1,32);
			
			piece[24] = new Knight(0,44);
			
			
			piecesLeft = 9;
		}
		
		else if (9 == level){
			piece[1] = new Pawn(1,1);
			piece[3] = new Bishop(0,3);
			piece[4] = new Rook(1,4);
			
			piece[5] = new Pawn(0,10);
			piece[7] = new Pawn(0,12);
			piece[9] = new Pawn(0,14);
			
			piece[13] = new Knight(1,23);
			piece[16] = new Knight(3,31);
			piece[17] = new Pawn(3,32);
			
			piece[19] = new Pawn(0,34);
			piece[22] = new Bishop(3,42);
			piece[23] = new Pawn(3,43);
			
			piecesLeft = 12;	
		}
		
		else if (10 == level){
			piece[0] = new Queen(0,0);
			piece[2] = new Pawn(1,2);
			piece[4] = new Knight(0,4);
			
			piece[7] = new Pawn(1,12);
			
			piece[11] = new Pawn(0,21);
			piece[13] = new Pawn(1,23);
			piece[15] = new Pawn(3,30);
			piece[18] = new Pawn(3,33);
			
			piece[21] = new Bishop(1,41);
			piece[22] = new Knight(0,42);
			
			
			piecesLeft = 10;
		}
		
		else if (11 == level){
			piece[1] = new Bishop(3,1);
			piece[2] = new Bishop(3,2);
			piece[5] = new Pawn(3,10);
			piece[7] = new Pawn(1,12);
			piece[9] = new Rook(3,14);
			
			piece[14] = new Pawn(0,24);
			piece[16] = new Pawn(1,31);
			piece[18] = new Knight(3,33);
			
			piece[22] = new Pawn(1,42);
			piece[23] = new Pawn(3,43);
			
			
			piecesLeft = 10;
		}
		
		else if (12 == level){
			piece[1] = new Pawn(0,1);
			piece[3] = new Pawn(3,3);
			piece[4] = new Pawn(3,4);
			piece[9] = new Pawn(3,14);
			
			piece[12] = new Pawn(3,22);
			piece[15] = new Pawn(0,30);
			piece[17] = new Bishop(1,32);
			
			piece[22] = new Knight(0,42);
			piece[24] = new Rook(3,44);
			
			
			piecesLeft = 9;
		}
		
		else if (13 == level){
			piece[2] = new Rook(0,2);
			piece[5] = new Bishop(1,10);
			piece[8] = new Knight(3,13);
			
			piece[11] = new Pawn(1,21);
			piece[12] = new Pawn(3,22);
			
			piece[14] = new Pawn(0,24);
			piece[15] = new Knight(3,30);
			piece[17] = new Pawn(0,32);
			piece[19] = new Pawn(0,34);
			
			piece[22] = new Pawn(3,42);
			piece[23] = new Pawn(1,43);
			
			
			piecesLeft = 11;
		}
		
		else if (14 == level){
			piece[2] = new Rook(1,2);
			piece[5] = new Bishop(3,10);
			piece[9] = new Pawn(1,14);
			piece[10] = new Knight(0,20);
			
			piece[13] = new Pawn(1,23);
			piece[17] = new Pawn(0,32);
			piece[21] = new Bishop(3,41);
			piece[22] = new Pawn(3,42);
			piece[23] = new Pawn(1,43);
			piece[24] = new Pawn(1,44);
			
			
			piecesLeft = 10;
		}
		
		else if (15 == level){
			piece[1] = new Pawn(1,1);
			piece[2] = new Pawn(3,2);
			piece[3] = new Bishop(3,3);
			piece[5] = new Pawn(0,10);
			piece[7] = new Knight(3,12);
			piece[9] = new Pawn(1,14);
			piece[13] = new Pawn(0,23);
			piece[15] = new Pawn(3,30);
			piece[16] = new Pawn(1,31);
			
			piece[19] = new Bishop(0,34);
			piece[21] = new Pawn(3,41);
			piece[24] = new Rook(1,44);
			
			
			piecesLeft = 12;
		}
		
		else if (16 == level){
			piece[0] = new Knight(0,0);
			piece[4] = new Pawn(1,4);
			piece[7] = new Bishop(3,12);
			piece[8] = new Rook(1,13);
			piece[11] = new Pawn(0,21);
			piece[13] = new Pawn(3,23);
			
			piece[15] = new Pawn(0,30);
			piece[18] = new Rook(3,33);
			piece[22] = new Rook(3,42);
			
			
			piecesLeft = 9;
		}
		
		else if (17 == level){
			piece[2] = new Pawn(1,2);
			piece[8] = new Pawn(1,13);
			piece[9] = new Pawn(0,14);
			
			piece[12] = new Pawn(1,22);
			piece[15] = new Rook(0,30);
			piece[16] = new Knight(1,31);
			piece[17] = new Pawn(1,32);
			
			piece[20] = new Bishop(0,40);
			piece[23] = new Pawn(0,43);
			
			
			piecesLeft = 9;
		}
		
		else if (18 == level){
			piece[0] = new Pawn(1,0);
			piece[1] = new Knight(1,1);
			piece[8] = new Pawn(0,13);
			
			piece[10] = new Rook(0,20);
			piece[12] = new Pawn(0,22);
			piece[14] = new Bishop(1,24);
			
			piece[16] = new Pawn(0,31);
			piece[18] = new Pawn(0,33);
			
			piece[20] = new Pawn(1,40);
			piece[22] = new Pawn(1,42);
			piece[23] = new Rook(0,43);
			
			
			piecesLeft = 11;
		}
		
		else if (19 == level){
			piece[3] = new Knight(3,3);
			piece[6] = new Knight(3,11);
			piece[7] = new Knight(3,12);
			piece[8] = new Knight(3,13);
			
			piece[11] = new Knight(3,21);
			piece[12] = new Knight(3,22);
			piece[13] = new Knight(3,23);
			piece[14] = new Knight(3,24);
			
			piece[16] = new Knight(3,31);
			piece[17] = new Knight(3,32);
			piece[18] = new Knight(3,33);
			piece[19] = new Knight(3,34);
			
			
			piecesLeft = 12;
		}
		
		else if (20 == level){
			piece[1] = new Bishop(1,1);
			piece[3] = new Rook(1,3);
			piece[7] = new Pawn(1,12);
			piece[10] = new Pawn(1,20);
			
			piece[11] = new Pawn(0,21);
			piece[13] = new Pawn(0,23);
			piece[14] = new Queen(0,24);
			piece[15] = new Bishop(0,30);
			
			piece[21] = new Pawn(0,41);
			piece[22] = new Pawn(1,42);
			piece[23] = new Pawn(1,43);
			
			
			piecesLeft = 11;
		}
		
		else if (21 == level){
			piece[1] = new Pawn(1,1);
			piece[2] = new Rook(0,2);
			piece[7] = new Pawn(0,12);
			piece[10] = new Pawn(0,20);
			
			piece[12] = new Pawn(1,22);
			piece[13] = new Pawn(0,23);
			piece[17] = new Pawn(0,32);
			piece[18] = new Knight(1,33);
			
			
			piece[21] = new Pawn(0,41);
			piece[23] = new Rook(1,43);
			
			
			piecesLeft = 10;
		}
		
		else if (22 == level){
			piece[1] = new Bishop(0,1);
			piece[3] = new Rook(1,3);
			piece[5] = new Rook(0,10);
			piece[6] = new Pawn(0,11);
			piece[9] = new Pawn(1,14);
			
			piece[10] = new Block(3,20);
			piece[11] = new Pawn(1,21);
			piece[12] = new Knight(1,22);
			piece[13] = new Pawn(1,23);
			piece[15] = new Pawn(1,30);
			piece[21] = new Pawn(0,41);
			piece[23] = new Pawn(0,43);
			
			
			piecesLeft = 11;
		}
		
		else if (23 == level){
			piece[1] = new Pawn(0,1);
			piece[2] = new Pawn(0,2);
			piece[5] = new Pawn(0,10);
			piece[6] = new Pawn(3,11);
			piece[7] = new Rook(0,12);
			piece[8] = new Pawn(0,13);
			piece[10] = new Pawn(1,20);
			piece[12] = new Pawn(0,22);
			piece[13] = new Pawn(1,23);
			
			piece[18] = new Knight(0,33);
			piece[19] = new Bishop(1,34);
			
			
			piece[21] = new Pawn(1,41);
			piece[23] = new Pawn(1,43);
			
			
			piecesLeft = 13;
		}
		
		else if (24 == level){
			piece[3] = new Pawn(1,3);
			piece[5] = new Pawn(0,10);
			piece[6] = new Pawn(1,11);
			piece[7] = new Rook(1,12);
			piece[9] = new Pawn(0,14);
			piece[13] = new Knight(0,23);
			piece[14] = new Pawn(0,24);
			piece[16] = new Pawn(1,31);
			piece[18] = new Bishop(1,33);
			piece[19] = new Rook(0,34);
			piece[20] = new Pawn(0,40);
			piece[22] = new Pawn(0,42);
			
			
			piecesLeft = 12;
		}
		
		else if (25 == level){
			piece[0] = new Pawn(1,0);
			piece[4] = new Knight(1,4);
			piece[7] = new Pawn(0,12);
			piece[8] = new Pawn(1,13);
			piece[12] = new Pawn(1,22);
			piece[13] = new Bishop(1,23);
			piece[14] = new Rook(1,24);
			piece[18] = new Pawn(0,33);
			piece[21] = new Rook(0,41);
			piece[23] = new Pawn(1,43);
			piece[24] = new Bishop(0,44);
			
			
			piecesLeft = 11;
		}
		
		else if (26 == level){
			piece[0] = new Rook(0,0);
			piece[1] = new Pawn(0,1);
			piece[3] = new Rook(1,3);
			piece[4] = new Pawn(1,4);
			
			piece[6] = new Knight(0,11);
			
			piece[11] = new Pawn(0,21);
			piece[14] = new Pawn(1,24);
			piece[17] = new Pawn(1,32);
			piece[24] = new Pawn(0,44);
			
			
			piecesLeft = 9;
		}
		
		else if (27 == level){
			piece[2] = new Bishop(0,2);
			piece[3] = new Pawn(0,3);
			piece[5] = new Knight(3,10);
			piece[8] = new Pawn(0,13);
			piece[10] = new Pawn(1,20);
			
			piece[12] = new Pawn(1,22);
			piece[14] = new Pawn(1,24);
			piece[16] = new Pawn(0,31);
			piece[17] = new Knight(3,32);
			piece[20] = new Rook(1,40);
			
			
			piecesLeft = 10;
		}
		
		else if (28 == level){
			piece[0] = new Rook(1,0);
			piece[1] = new Knight(1,1);
			piece[3] = new Pawn(0,3);
			piece[8] = new Pawn(0,13);
			piece[11] = new Pawn(1,21);
			piece[13] = new Bishop(0,23);
			piece[15] = new Pawn(0,30);
			piece[18] = new Pawn(0,33);
			piece[19] = new Pawn(0,34);
			piece[21] = new Pawn(1,41);
			piece[23] = new Pawn(1,43);
			
			
			piecesLeft = 11;
		}
		
		else if (29 == level){
			piece[2] = new Pawn(1,2);
			piece[5] = new Rook(0,10);
			piece[7] = new Pawn(3,12);
			piece[8] = new Pawn(0,13);
			piece[9] = new Pawn(1,14);
			
			piece[10] = new Rook(0,20);
			piece[11] = new Pawn(0,21);
			piece[13] = new Pawn(1,23);
			
			piece[14] = new Pawn(3,24);
			piece[15] = new Rook(0,30);
			piece[16] = new Pawn(1,31);
			piece[19] = new Pawn(1,34);
			
			
			piecesLeft = 12;
		}
		
		else if (30 == level){
			piece[0] = new Knight(1,0);
			piece[7] = new Pawn(0,12);
			piece[8] = new Pawn(0,13);
			piece[14] = new Pawn(1,24);
			piece[16] = new Pawn(1,31);
			piece[18] = new Pawn(0,33);
			
			piece[20] = new Bishop(1,40);
			piece[21] = new Pawn(1,41);
			piece[22] = new Pawn(0,42);
			piece[24] = new Rook(0,44);
			
			
			piecesLeft = 10;
		}
		else{
			finish();
		}
	}

	/**
	 * Handles a tap on a non-empty square in one of three ways: select it, deselect it, or try to
	 * capture it with the selected piece. The returned value becomes the tapped square's Clicked
	 * flag.
	 */
	public boolean onImageClick(boolean click,int pos){
		
		// Nothing is selected yet: this square becomes the selection and its flag turns true.
		if ((piece[pos] != null && num == -1))  {
			num = pos;
			System.out.println(2);
			
			squares[pos].setBackgroundDrawable(new BitmapDrawable(selected));
			return true;
		}
		else if (click){
			num  = -1;
			
			if (pos % 2 == 0){
				squares[pos].setBackgroundDrawable(new BitmapDrawable(dark));
			}
			
			else{
				squares[pos].setBackgroundDrawable(new BitmapDrawable(light));
			}
			
			return false;
		}
		else if (num != -1) {
			// canAttack gets both pieces' position codes, the whole board and the target slot. The
			// capture is refused when the target is a Block. A failed check still ends the
			// selection below.
			if ( piece[num].canAttack(piece[num].pos,piece[pos].pos,piece,pos) && 
					!piece[pos].isBlock()){
				swap(num,pos);
			}
			
			// num is not changed by swap, so this repaints the square the piece left, or the one
			// it stayed on if the capture was refused.
			if (num % 2 == 0){
				squares[num].setBackgroundDrawable(new BitmapDrawable(dark));
			}
			
			else{
				squares[num].setBackgroundDrawable(new BitmapDrawable(light));
			}
			
			// The tapped square's listener stores only its own flag, so without this the old
			// selection's flag would stay true. Its next tap would then take the deselect branch
			// instead of selecting.
			resetViewClicked();
			num = -1;
			return false;
		}
		
		// Reached only when nothing is selected, the slot is empty and click is false; the
		// listeners never call in with an empty slot.
		return false;
	}
	
	/**
	 * Moves the piece in slot keep onto slot rid, replacing the piece there, and redraws just
	 * those two squares with a fresh decode. pieceBitmap is left as it was.
	 */
	public void swap(int keep, int rid){
		squares[keep].setImageDrawable(null);
		
		squares[rid].setImageBitmap(
			Bitmap.createScaledBitmap(
			BitmapFactory.decodeResource(getResources(),piece[keep].getRes()),
				widthPixels - 25,heightPixels - 2,true));
		// The mover takes over the captured piece's position code, so later canAttack calls see it
		// on its new square.
		piece[keep].pos = piece[rid].pos;
		piece[rid] = piece[keep];
		piece[keep] = null;
		piecesLeft--;
		
		// Level 1 starts at 6, so its fifth capture brings the count to 1 and solves it.
		if (piecesLeft <= 1){
			// Progress is stored under "cleared" and read with a default of 1 when no value was
			// saved yet.
			SharedPreferences settings = getSharedPreferences((String) null,MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// Progress moves only when the highest unlocked level is solved. With "cleared" at 3,
			// solving 3 stores 4, while solving 2 leaves it at 3.
			if (level == settings.getInt("cleared",1)){
				// commit writes the change synchronously before the next level loads.
				editor.putInt("cleared", level + 1).commit();
			}
			
			Toast.makeText(this, "GREAT JOB!", Toast.LENGTH_SHORT).show();
			level++;
			// loadLevel does not clear slots, so the old board is emptied first. Then the next
			// level loads, stale flags are dropped and every square is redrawn.
			resetPiece();
			loadLevel(level);
			resetViewClicked();
			setImages();
		}
	}
	
	/**
	 * Binds the 25 cell views, paints the starting checkerboard, fills squares in slot order and
	 * clears the flags. It must run after setContentView and after light and dark are built.
	 */
	public void initialSetup(){
		a1 = (ImageView)findViewById(R.id.a1);
        b1 = (ImageView)findViewById(R.id.b1);
        c1 = (ImageView)findViewById(R.id.c1);
        d1 = (ImageView)findViewById(R.id.d1);
        e1 = (ImageView)findViewById(R.id.e1);
        
        a2 = (ImageView)findViewById(R.id.a2);
        b2 = (ImageView)findViewById(R.id.b2);
        c2 = (ImageView)findViewById(R.id.c2);
        d2 = (ImageView)findViewById(R.id.d2);
        e2 = (ImageView)findViewById(R.id.e2);
        
        a3 = (ImageView)findViewById(R.id.a3);
        b3 = (ImageView)findViewById(R.id.b3);
        c3 = (ImageView)findViewById(R.id.c3);
        d3 = (ImageView)findViewById(R.id.d3);
        e3 = (ImageView)findViewById(R.id.e3);
        
        a4 = (ImageView)findViewById(R.id.a4);
        b4 = (ImageView)findViewById(R.id.b4);
        c4 = (ImageView)findViewById(R.id.c4);
        d4 = (ImageView)findViewById(R.id.d4);
        e4 = (ImageView)findViewById(R.id.e4);
        
        a5 = (ImageView)findViewById(R.id.a5);
        b5 = (ImageView)findViewById(R.id.b5);
        c5 = (ImageView)findViewById(R.id.c5);
        d5 = (ImageView)findViewById(R.id.d5);
        e5 = (ImageView)findViewById(R.id.e5);
        
        // Even slots get dark and odd slots light, the same parity rule that onImageClick and the
        // refresh handler use to restore a tile.
        a1.setBackgroundDrawable(new BitmapDrawable(dark));
        b1.setBackgroundDrawable(new BitmapDrawable(light));
        c1.setBackgroundDrawable(new BitmapDrawable(dark));
        d1.setBackgroundDrawable(new BitmapDrawable(light));
        e1.setBackgroundDrawable(new BitmapDrawable(dark));
        
        a2.setBackgroundDrawable(new BitmapDrawable(light));
        b2.setBackgroundDrawable(new BitmapDrawable(dark));
        c2.setBackgroundDrawable(new BitmapDrawable(light));
        d2.setBackgroundDrawable(new BitmapDrawable(dark));
        e2.setBackgroundDrawable(new BitmapDrawable(light));
        
        a3.setBackgroundDrawable(new BitmapDrawable(dark));
        b3.setBackgroundDrawable(new BitmapDrawable(light));
        c3.setBackgroundDrawable(new BitmapDrawable(dark));
        d3.setBackgroundDrawable(new BitmapDrawable(light));
        e3.setBackgroundDrawable(new BitmapDrawable(dark));
        
        a4.setBackgroundDrawable(new BitmapDrawable(light));
        b4.setBackgroundDrawable(new BitmapDrawable(dark));
        c4.setBackgroundDrawable(new BitmapDrawable(light));
        d4.setBackgroundDrawable(new BitmapDrawable(dark));
        e4.setBackgroundDrawable(new BitmapDrawable(light));
        
        a5.setBackgroundDrawable(new BitmapDrawable(dark));
        b5.setBackgroundDrawable(new BitmapDrawable(light));
        c5.setBackgroundDrawable(new BitmapDrawable(dark));
        d5.setBackgroundDrawable(new BitmapDrawable(light));
        e5.setBackgroundDrawable(new BitmapDrawable(dark));
        
		// This order defines the slot index the rest of the code shares; a1 must be slot 0 for the
		// listeners' fixed indexes to match.
		squares[0] = a1;
		squares[1] = b1;
		squares[2] = c1;
		squares[3] = d1;
		squares[4] = e1;
		
		squares[5] = a2;
		squares[6] = b2;
		squares[7] = c2;
		squares[8] = d2;
		squares[9] = e2;
		
		squares[10] = a3;
		squares[11] = b3;
		squares[12] = c3;
		squares[13] = d3;
		squares[14] = e3;
		
		squares[15] = a4;
		squares[16] = b4;
		squares[17] = c4;
		squares[18] = d4;
		squares[19] = e4;
		
		squares[20] = a5;
		squares[21] = b5;
		squares[22] = c5;
		squares[23] = d5;
		squares[24] = e5;
		
		resetViewClicked();
	}
	
	/**
	 * Empties every slot so loadLevel starts from a blank board. The views keep their old images
	 * until setImages runs.
	 */
	public void resetPiece(){
		for (int n = 0; n < SIZE; n++){
			piece[n] = null;
		}
	}
	
	/**
	 * Clears every selection flag. It is called wherever the selection is dropped without going
	 * through the selected square's own listener: after a capture attempt, on refresh and on a new
	 * level.
	 */
	public void resetViewClicked(){
		
		a1Clicked = false;
		b1Clicked = false;
		c1Clicked = false;
		d1Clicked = false;
		e1Clicked = false;
		
		a2Clicked = false;
		b2Clicked = false;
		c2Clicked = false;
		d2Clicked = false;
		e2Clicked = false;
		
		a3Clicked = false;
		b3Clicked = false;
		c3Clicked = false;
		d3Clicked = false;
		e3Clicked = false;
		
		a4Clicked = false;
		b4Clicked = false;
		c4Clicked = false;
		d4Clicked = false;
		e4Clicked = false;
		
		a5Clicked = false;
		b5Clicked = false;
		c5Clicked = false;
		d5Clicked = false;
		e5Clicked = false;
	}
	
	/**
	 * Redraws every square from piece. Occupied slots get their resource decoded and scaled to
	 * widthPixels - 25 by heightPixels - 2; empty slots get a null image. Each call decodes every
	 * image again.
	 */
	public void setImages(){
		for (int n = 0; n < SIZE; n++){
			if (piece[n] != null){
				pieceBitmap[n] = BitmapFactory.decodeResource(getResources(),piece[n].getRes());
				pieceBitmap[n] = Bitmap.createScaledBitmap(pieceBitmap[n],
						widthPixels - 25,heightPixels - 2,true);
			}
			else
				pieceBitmap[n] = null;
			
			squares[n].setImageBitmap(pieceBitmap[n]);
		}
	}
	
	/**
	 * Frees the bitmaps when the screen goes away: each pieceBitmap entry whose slot still holds a
	 * piece, then the three tiles.
	 */
	@Override
	public void onDestroy(){
		super.onDestroy();
		
		for (int i = 0; i < SIZE; i++){
			if (piece[i] != null){
				pieceBitmap[i].recycle();
			}
		}
		
		light.recycle();
		dark.recycle();
		selected.recycle();
		// Only a request to the garbage collector; the runtime may ignore it.
		System.gc();
	}
}
