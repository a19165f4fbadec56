/*
 * Shows the info screen without a title bar and sets its text in the same bold asset font that the
 * about screen uses.
 */
package com.sollera.sportstriviaplanet;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class InfoActivity extends Activity {

	Typeface tf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android only accepts window features before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info);

		tf = Typeface.createFromAsset(getAssets(), "fonts/Cricket Bold.ttf");
		TextView tv = (TextView) findViewById(R.id.infoText);
		tv.setTypeface(tf);
	}

}
