/*
 * Start screen: applies the bundled font to its heading and opens the category list in
 * MainActivity when the play area is tapped.
 */
package com.sollera.sportstriviaplanet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PlayActivity extends Activity {
	
	Typeface tf;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.play);
		
		/** Set font style*/
		
		tf= Typeface.createFromAsset(getAssets(),"fonts/Cricket Bold.ttf");
		TextView tv =(TextView)findViewById(R.id.play1);
		tv.setTypeface(tf); 
		
		/**
	     * Play A Game Button .Once user press this button. 
	     * new game will be start */
		
	     RelativeLayout play = (RelativeLayout)findViewById(R.id.play);
	     // The whole RelativeLayout acts as the button; because this activity is not finished,
	     // Back from MainActivity returns here.
	     play.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent play = new Intent(PlayActivity.this,MainActivity.class);
    			startActivity(play);

			}
		});
		
	}

}
