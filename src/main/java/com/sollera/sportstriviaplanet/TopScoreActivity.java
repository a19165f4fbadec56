/*
 * Shows a table of the best score per category. onCreate records the screen width and height and
 * loads the score table view. It then adds a header row and a dashed divider row, and appends one
 * row per category from the database helper's score cursor. The stored width picks the text size
 * and padding for every cell, so it must be set before either row builder runs.
 */
package com.sollera.sportstriviaplanet;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.util.Vector;

public class TopScoreActivity extends Activity {

	TableLayout score_tl;
	String[] CategoryArray, TopScoreArray;
	Typeface tf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Screen size is read before any rows are built because addHeaders and Display_TopScores
		// size their cells from width.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;

		System.out.println("Screen Hight=======>" + height);
		System.out.println("Screen Width=======>" + width);
		setContentView(R.layout.new_top_score);

		tf = Typeface.createFromAsset(getAssets(), "fonts/Cricket Bold.ttf");

		TextView tv = (TextView) findViewById(R.id.categoryView);
		tv.setTypeface(tf);

		score_tl = (TableLayout) findViewById(R.id.scoretable);
		// Header rows are added first so they sit above the score rows appended after them.
		addHeaders();

		Display_TopScores();
	}

	int width;
	int height;

	public void Display_TopScores() {
		DBHelper myDbHelper = new DBHelper(this);
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		// Column 0 is the category name and column 1 its top score. Both are gathered into
		// parallel vectors so index i of each describes the same cursor row.
		Cursor topScoreCursor = myDbHelper.getAllCategoryScores();
		System.out
				.println("topScoreCursor======getAllCategoryScores()----> "
						+ topScoreCursor);
		Vector<String> category_vector = new Vector<String>();
		Vector<String> topscore_vector = new Vector<String>();
		if (topScoreCursor.moveToFirst()) {
			do {
				category_vector.add(topScoreCursor.getString(0));
				topscore_vector.add(topScoreCursor.getString(1));

			} while (topScoreCursor.moveToNext());
		}
		topScoreCursor.close();

		CategoryArray = new String[category_vector.size()];
		TopScoreArray = new String[topscore_vector.size()];

		category_vector.copyInto(CategoryArray);
		topscore_vector.copyInto(TopScoreArray);

		for (int i = 0; i < CategoryArray.length; i++) {
			TableRow tr = new TableRow(this);
			tr.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.FILL_PARENT,
					TableRow.LayoutParams.WRAP_CONTENT));

			TextView cat = new TextView(this);
			System.out.println("Category Name========>"
					+ CategoryArray[i].toString());
			cat.setText(CategoryArray[i].toString());
			cat.setTextColor(Color.rgb(165, 178, 152));
			cat.setTypeface(tf);

			// Width buckets: 481 to 749 pixels gets 16sp text, above 750 gets 20sp. Anything else,
			// including exactly 750 or up to 480, keeps the default size with 10-pixel padding.
			if (width > 480 && width < 750) {
				cat.setTextSize(16);
				cat.setPadding(20, 40, 20, 30);
			} else if (width > 750) {
				cat.setTextSize(20);
				cat.setPadding(40, 40, 40, 30); // left, top, right, bottom
			} else {
				cat.setPadding(10, 10, 10, 10);
			}

			cat.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.FILL_PARENT,
					TableRow.LayoutParams.WRAP_CONTENT));
			tr.addView(cat);

			TextView cat_score = new TextView(this);
			// A row whose score column is null shows "0".
			if (TopScoreArray[i] == null) {
				cat_score.setText("0");
				System.out.println("Score========> 0");
			} else {
				cat_score.setText(TopScoreArray[i].toString());
				System.out.println("Score========>"
						+ TopScoreArray[i].toString());
			}

			cat_score.setTextColor(Color.rgb(165, 178, 152));

			if (width > 480 && width < 750) {
				cat_score.setTextSize(16);
				cat_score.setPadding(20, 40, 20, 30);
			} else if (width > 750) {
				cat_score.setTextSize(20);
				cat_score.setPadding(40, 40, 40, 30);
			} else {
				cat_score.setPadding(10, 10, 10, 10);
			}

			cat_score.setTypeface(tf);
			cat_score.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.FILL_PARENT,
					TableRow.LayoutParams.WRAP_CONTENT));
			tr.addView(cat_score);

			score_tl.addView(tr, new TableLayout.LayoutParams(
					TableLayout.LayoutParams.FILL_PARENT,
					TableLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Builds two rows: red "Category" and "Score" captions, then a row of dashed text that acts as
	 * an underline.
	 */
	public void addHeaders() {
		TableRow tr = new TableRow(this);
		tr.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.WRAP_CONTENT));
		TextView categoryTV = new TextView(this);
		categoryTV.setText("Category");
		categoryTV.setTextColor(Color.RED);
		categoryTV.setTypeface(tf);

		categoryTV.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.WRAP_CONTENT));

		if (width > 480 && width < 750) {
			categoryTV.setTextSize(16);
			categoryTV.setPadding(20, 20, 20, 20);
		} else if (width > 750) {
			categoryTV.setTextSize(16);
			categoryTV.setPadding(40, 20, 20, 20);
		} else {
			categoryTV.setPadding(5, 5, 5, 5);
		}

		tr.addView(categoryTV);
		TextView valueTV = new TextView(this);
		valueTV.setText("Score");
		valueTV.setTextColor(Color.RED);
		valueTV.setTypeface(tf);
		valueTV.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.WRAP_CONTENT));

		// The score caption's middle bucket stops below 721 pixels, so a width of 730 gets 5-pixel
		// padding here while the category caption uses its 16sp size.
		if (width > 480 && width < 721) {
			valueTV.setTextSize(16);
			valueTV.setPadding(20, 20, 20, 20);
		} else if (width > 750) {
			valueTV.setTextSize(20);
			valueTV.setPadding(40, 20, 20, 20);
		} else {
			valueTV.setPadding(5, 5, 5, 5);
		}

		tr.addView(valueTV);
		score_tl.addView(
				tr,
				new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT,
						TableLayout.LayoutParams.WRAP_CONTENT));

		TableRow tr1 = new TableRow(this);
		tr1.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.WRAP_CONTENT));
		TextView divider = new TextView(this);
		divider.setText("-----------------");
		divider.setTextColor(Color.rgb(165, 178, 152));
		divider.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.WRAP_CONTENT));

		// The divider indent depends only on whether the width exceeds 480.
		if (width > 480)
			divider.setPadding(30, 0, 0, 0);
		else
			divider.setPadding(5, 0, 0, 0);

		divider.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tr1.addView(divider);

		TextView divider2 = new TextView(this);
		divider2.setText("-----------");
		divider2.setTextColor(Color.rgb(165, 178, 152));
		divider2.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.WRAP_CONTENT));

		if (width > 480)
			divider2.setPadding(30, 0, 0, 0);
		else
			divider2.setPadding(5, 0, 0, 0);

		divider2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tr1.addView(divider2);
		score_tl.addView(
				tr1,
				new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT,
						TableLayout.LayoutParams.WRAP_CONTENT));
	}
}
