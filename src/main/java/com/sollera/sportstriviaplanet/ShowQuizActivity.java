/*
 * Runs one quiz question per activity instance. It reads the category id from the launching intent
 * and takes the next question from the game object held by the application. It shows that question
 * with four answer options and a 30-second countdown, then scores a click or a timeout. After
 * feedback, the continue button either relaunches this same activity for the next question or
 * opens the end screen, passing the category id on as the "TITLE" extra. When the game object
 * already reports game over at answer time, the answer is scored, a higher category top score is
 * saved, and the end screen opens without feedback.
 */
package com.sollera.sportstriviaplanet;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;
import java.util.Timer;

public class ShowQuizActivity extends Activity implements View.OnClickListener {
	private Question currentQ;
	private GamePlay currentGame;
	private MediaPlayer mp;
	/**
	 * Set when the countdown expires; the timed-out question is counted as wrong only when
	 * continue is pressed, and the flag is cleared there.
	 */
	boolean istimeup = false;
	int catid = 0;
	TextView answer_option1, answer_option2, answer_option3, answer_option4;
	boolean isPaused = false;
	Typeface tf;
	Button next_ques, abtn, bbtn, cbtn, dbtn;
	/**
	 * Records which option was picked; onClick sets it just before Check_Answer so the feedback
	 * can colour the chosen option. Each new instance starts with all four false.
	 */
	boolean isFirst = false;
	boolean isSecond = false;
	boolean isThird = false;
	boolean isFourth = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.question);

		// Only ids 1 to 7 set a category name; any other id, or no extras at all, leaves Cat_Name
		// at its initial value.
		Bundle extra = this.getIntent().getExtras();
		if (extra != null) {
			Cat_Id = extra.getInt("TITLE");

			if (Cat_Id == 1)
				Cat_Name = "Cricket";
			if (Cat_Id == 2)
				Cat_Name = "Tennis";
			if (Cat_Id == 3)
				Cat_Name = "Football";
			if (Cat_Id == 4)
				Cat_Name = "Geography";
			if (Cat_Id == 5)
				Cat_Name = "General Knowledge";
			if (Cat_Id == 6)
				Cat_Name = "Mythology";
			if (Cat_Id == 7)
				Cat_Name = "Science";
		}

		tf = Typeface.createFromAsset(getAssets(), "fonts/Cricket Bold.ttf");

		answer_option1 = (TextView) findViewById(R.id.aView);
		answer_option1.setTypeface(tf);
		answer_option2 = (TextView) findViewById(R.id.bView);
		answer_option2.setTypeface(tf);
		answer_option3 = (TextView) findViewById(R.id.cView);
		answer_option3.setTypeface(tf);
		answer_option4 = (TextView) findViewById(R.id.dView);
		answer_option4.setTypeface(tf);

		abtn = (Button) findViewById(R.id.aButton);
		abtn.setOnClickListener(this);
		bbtn = (Button) findViewById(R.id.bButton);
		bbtn.setOnClickListener(this);
		cbtn = (Button) findViewById(R.id.cButton);
		cbtn.setOnClickListener(this);
		dbtn = (Button) findViewById(R.id.dButton);
		dbtn.setOnClickListener(this);

		next_ques = (Button) findViewById(R.id.continueButton);
		next_ques.setOnClickListener(this);

		rl1 = (RelativeLayout) findViewById(R.id.op1Layout);
		rl1.setOnClickListener(this);
		rl2 = (RelativeLayout) findViewById(R.id.op2Layout);
		rl2.setOnClickListener(this);
		rl3 = (RelativeLayout) findViewById(R.id.op3Layout);
		rl3.setOnClickListener(this);
		rl4 = (RelativeLayout) findViewById(R.id.op4Layout);
		rl4.setOnClickListener(this);

		// getNextQuestion is called once per instance; because every question relaunches this
		// activity, this call is what advances the game.
		currentGame = ((ChuckApplication) getApplication()).getCurrentGame();
		currentQ = currentGame.getNextQuestion();

		TextView cat = (TextView) findViewById(R.id.cat_id);
		System.out.println("Current category Name==========>" + Cat_Name);
		cat.setTypeface(tf);
		cat.setText("" + Cat_Name);
		TextView s = (TextView) findViewById(R.id.score_id);
		s.setTypeface(tf);
		// Score is right answers times ten, e.g. 3 right shows "Score: 30".
		s.setText("Score: " + currentGame.getRight() * 10);

		// setTimer also looks up the countdown label that onTick, Time_Up and Check_Answer all
		// write to, so it must run before any of them can fire.
		setTimer();

		setQuestions();
	}

	RelativeLayout rl1, rl2, rl3, rl4;

	/**
	 * Both an option's row layout and its button reach the same case; the option's displayed text,
	 * not its position, is what gets checked.
	 */
	public void onClick(View v) {
		String selected_option;
		switch (v.getId()) {
		case R.id.op1Layout:
		case R.id.aButton:
			isFirst = true;
			selected_option = answer_option1.getText().toString();
			Check_Answer(selected_option);
			break;
		case R.id.op2Layout:
		case R.id.bButton:
			isSecond = true;
			selected_option = answer_option2.getText().toString();
			Check_Answer(selected_option);
			break;
		case R.id.op3Layout:
		case R.id.cButton:
			isThird = true;
			selected_option = answer_option3.getText().toString();
			Check_Answer(selected_option);
			break;
		case R.id.op4Layout:
		case R.id.dButton:
			isFourth = true;
			selected_option = answer_option4.getText().toString();
			Check_Answer(selected_option);
			break;
		case R.id.continueButton:
			// Maps the category name back to the same 1 to 7 ids onCreate decoded, so the next
			// screen receives the same category.
			Bundle extra = new Bundle();
			if (Cat_Name.equalsIgnoreCase("Cricket")) {
				extra.putInt("TITLE", 1);
			}
			if (Cat_Name.equalsIgnoreCase("Tennis")) {
				extra.putInt("TITLE", 2);
			}
			if (Cat_Name.equalsIgnoreCase("Football")) {
				extra.putInt("TITLE", 3);
			}
			if (Cat_Name.equalsIgnoreCase("Geography")) {
				extra.putInt("TITLE", 4);
			}
			if (Cat_Name.equalsIgnoreCase("General Knowledge")) {
				extra.putInt("TITLE", 5);
			}
			if (Cat_Name.equalsIgnoreCase("Mythology")) {
				extra.putInt("TITLE", 6);
			}
			if (Cat_Name.equalsIgnoreCase("Science")) {
				extra.putInt("TITLE", 7);
			}

			// Check if question count reached maximum
			if (currentGame.isGameOver()) {
				// Show end game screen
				if (istimeup == true) {
					// A timeout is charged as one wrong answer here, when the player moves on;
					// answered questions were already counted in Check_Answer.
					istimeup = false;
					currentGame.incrementWrongAnswers();
				}

				Intent i = new Intent(ShowQuizActivity.this,
						EndgameActivity.class);
				i.putExtras(extra);
				startActivity(i);
				finish();
			} else {
				// Show new question
				if (istimeup == true) {
					istimeup = false;
					currentGame.incrementWrongAnswers();
				}
				// Starting a new instance and finishing this one shows the next question with
				// fresh per-question flags and a full 30-second timer.
				Intent i = new Intent(ShowQuizActivity.this,
						ShowQuizActivity.class);
				i.putExtras(extra);
				startActivity(i);
				finish();
			}
			break;
		}
	}

	/**
	 * Called from the countdown's onFinish. It locks every answer control, leaves continue as the
	 * only way forward, and marks in green any option whose text matches the answer, ignoring
	 * case.
	 */
	public void Time_Up() {
		istimeup = true;

		tv_updateTime.setText("TIME UP");
		tv_updateTime.setTextColor(Color.RED);

		next_ques.setVisibility(Button.VISIBLE);

		LinearLayout myLayout = (LinearLayout) findViewById(R.id.ansLayout);

		// Children of the answer layout are disabled as well as the four buttons, since both are
		// wired to onClick.
		for (int i = 0; i < myLayout.getChildCount(); i++) {
			View view = myLayout.getChildAt(i);
			view.setClickable(false);
		}
		abtn.setClickable(false);
		bbtn.setClickable(false);
		cbtn.setClickable(false);
		dbtn.setClickable(false);

		if (currentQ.getAnswer().equalsIgnoreCase(
				answer_option1.getText().toString())) {
			abtn.setBackgroundResource(R.drawable.select_option_button);
			answer_option1.setTextColor(Color.GREEN);
		}
		if (currentQ.getAnswer().equalsIgnoreCase(
				answer_option2.getText().toString())) {
			bbtn.setBackgroundResource(R.drawable.select_option_button);
			answer_option2.setTextColor(Color.GREEN);
		}
		if (currentQ.getAnswer().equalsIgnoreCase(
				answer_option3.getText().toString())) {
			cbtn.setBackgroundResource(R.drawable.select_option_button);
			answer_option3.setTextColor(Color.GREEN);
		}
		if (currentQ.getAnswer().equalsIgnoreCase(
				answer_option4.getText().toString())) {
			dbtn.setBackgroundResource(R.drawable.select_option_button);
			answer_option4.setTextColor(Color.GREEN);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("onResume()----> ", "onResume() called ===> ");
		// After a pause a new counter is built from ts, the whole seconds last seen in onTick;
		// e.g. pausing at 00:17 resumes with a 17-second countdown.
		if (isPaused) {
			// restart timer with the remaining time after a pause
			setTimer();
			isPaused = false;
		}
		counter.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.e("onPause()----> ", "onPause() called ===> ");
		// Cancelled so the countdown cannot expire and call Time_Up while the screen is not
		// showing.
		counter.cancel();
		isPaused = true; // stop timer while paused
	}

	Timer updateTimer = null;
	TextView tv_updateTime = null;
	MyCount counter = null;
	/**
	 * Countdown length in seconds. It starts at 30 and each tick overwrites it, so it holds the
	 * remaining time that onResume uses.
	 */
	long ts = 30;

	int Cat_Id = 0;
	String Cat_Name = "";

	public void setTimer() {
		tv_updateTime = (TextView) findViewById(R.id.tv_updateTime);
		counter = new MyCount(ts * 1000, 1000);
		counter.start();
	}

	public class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			Time_Up();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			tv_updateTime.setTypeface(tf);
			tv_updateTime.setTextColor(Color.GREEN);
			// Seconds come from integer division. Below ten a zero is padded in and the text turns
			// red, e.g. 9500 ms shows "00:09" and 25000 ms shows "00:25".
			if ((millisUntilFinished / 1000) < 10) {
				tv_updateTime.setTextColor(Color.RED);
				tv_updateTime.setText("00:0" + millisUntilFinished / 1000);
			} else
				tv_updateTime.setText("00:" + millisUntilFinished / 1000);

			// Saved so onResume can rebuild the timer with the time left.
			ts = millisUntilFinished / 1000;
		}
	}

	// ===============================================QUESTIONS SET HERE==================================================
	private void setQuestions() {
		TextView question_text = (TextView) findViewById(R.id.question);
		question_text.setText(currentQ.getQuestion().toString());
		question_text.setTypeface(tf);

		// Only the first four options are shown, so the list needs at least four entries or get
		// throws. Display text is capitalised, but the answer checks ignore case, so they still
		// match.
		List<String> answers = currentQ.getQuestionOptions(); // get all options
		// Set text on options

		answer_option1.setText(Utility.capitalise(answers.get(0)));
		answer_option1.setTextColor(Color.rgb(165, 178, 152));
		answer_option2.setText(Utility.capitalise(answers.get(1)));
		answer_option2.setTextColor(Color.rgb(165, 178, 152));
		answer_option3.setText(Utility.capitalise(answers.get(2)));
		answer_option3.setTextColor(Color.rgb(165, 178, 152));
		answer_option4.setText(Utility.capitalise(answers.get(3)));
		answer_option4.setTextColor(Color.rgb(165, 178, 152));
	}

	// ==========================================END QUESTIONS==========================================================

	// ============================================CHECK RIGHT ANSWER HERE============================================
	void Check_Answer(String txt) {
		// Stopping the timer first keeps Time_Up from also firing for an answered question.
		counter.cancel();
		if (currentGame.isGameOver()) {
			if (currentQ.getAnswer().equalsIgnoreCase(txt)) {
				currentGame.incrementRightAnswers();
			} else {
				currentGame.incrementWrongAnswers();
			}

			// ----------------------------------------------------UPDATE
			// TOP-SCORE IN DATABASE------------------------------------------------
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
			// With several rows, the last row's first column wins. With no row, Old_Score stays
			// null and the new score is written unconditionally.
			String Old_Score = null;
			Cursor c = myDbHelper.getCurrentCategoryScore(Cat_Name);
			if (c.moveToFirst()) {
				do {
					Old_Score = c.getString(0);

				} while (c.moveToNext());
			}
			c.close();
			// Worked case: 7 right gives 70. With a stored "50" the row is updated; with "80" it
			// is left alone.
			int New_Score = currentGame.getRight() * 10;
			System.out.print("Old Score : " + Old_Score);
			if (Old_Score != null) {
				if ((currentGame.getRight() * 10) > Integer.parseInt(Old_Score)) {
					myDbHelper.UpdateScore("Category='" + Cat_Name + "'",
							"TopScore", Integer.toString(New_Score));
					myDbHelper.close();
				} else {
					myDbHelper.close();
				}

			} else {
				myDbHelper.UpdateScore("Category='" + Cat_Name + "'",
						"TopScore", Integer.toString(New_Score));
				myDbHelper.close();

			}
			Bundle extra = new Bundle();
			if (Cat_Name.equalsIgnoreCase("Cricket")) {
				extra.putInt("TITLE", 1);
			}
			if (Cat_Name.equalsIgnoreCase("Tennis")) {
				extra.putInt("TITLE", 2);
			}
			if (Cat_Name.equalsIgnoreCase("Football")) {
				extra.putInt("TITLE", 3);
			}
			if (Cat_Name.equalsIgnoreCase("Geography")) {
				extra.putInt("TITLE", 4);
			}
			if (Cat_Name.equalsIgnoreCase("General Knowledge")) {
				extra.putInt("TITLE", 5);
			}
			if (Cat_Name.equalsIgnoreCase("Mythology")) {
				extra.putInt("TITLE", 6);
			}
			if (Cat_Name.equalsIgnoreCase("Science")) {
				extra.putInt("TITLE", 7);
			}
			Intent i = new Intent(ShowQuizActivity.this, EndgameActivity.class);
			i.putExtras(extra);
			startActivity(i);
			finish();
		} else {
			if (currentQ.getAnswer().equalsIgnoreCase(txt)) {
				// The sound plays only when MediaPlayer.create returns a player; the answer is
				// counted either way.
				mp = MediaPlayer.create(getApplicationContext(), R.raw.right);
				if (mp != null) {
					mp.start();
				}
				currentGame.incrementRightAnswers();

				tv_updateTime.setText("CORRECT");
				tv_updateTime.setTextColor(Color.GREEN);

				next_ques.setVisibility(Button.VISIBLE);

				LinearLayout myLayout = (LinearLayout) findViewById(R.id.ansLayout);

				for (int i = 0; i < myLayout.getChildCount(); i++) {
					View view = myLayout.getChildAt(i);
					view.setClickable(false);
				}

				abtn.setClickable(false);
				bbtn.setClickable(false);
				cbtn.setClickable(false);
				dbtn.setClickable(false);

				// Only the chosen option is highlighted, since in this branch it is the correct
				// one.
				if (isFirst == true) {
					abtn.setBackgroundResource(R.drawable.select_option_button);
					answer_option1.setTextColor(Color.GREEN);
				} else if (isSecond == true) {
					bbtn.setBackgroundResource(R.drawable.select_option_button);
					answer_option2.setTextColor(Color.GREEN);
				} else if (isThird == true) {
					cbtn.setBackgroundResource(R.drawable.select_option_button);
					answer_option3.setTextColor(Color.GREEN);
				} else if (isFourth == true) {
					dbtn.setBackgroundResource(R.drawable.select_option_button);
					answer_option4.setTextColor(Color.GREEN);
				}

				return;
			} else if (!currentQ.getAnswer().equalsIgnoreCase(txt)) {
				mp = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
				if (mp != null) {
					mp.start();
				}
				currentGame.incrementWrongAnswers();

				tv_updateTime.setText("WRONG");
				tv_updateTime.setTextColor(Color.RED);

				next_ques.setVisibility(Button.VISIBLE);

				LinearLayout myLayout = (LinearLayout) findViewById(R.id.ansLayout);

				for (int i = 0; i < myLayout.getChildCount(); i++) {
					View view = myLayout.getChildAt(i);
					view.setClickable(false);
				}

				abtn.setClickable(false);
				bbtn.setClickable(false);
				cbtn.setClickable(false);
				dbtn.setClickable(false);

				// The wrong pick turns red first, then any option whose text matches the answer is
				// turned green.
				if (isFirst == true)
					answer_option1.setTextColor(Color.RED);
				else if (isSecond == true)
					answer_option2.setTextColor(Color.RED);
				else if (isThird == true)
					answer_option3.setTextColor(Color.RED);
				else if (isFourth == true)
					answer_option4.setTextColor(Color.RED);

				if (currentQ.getAnswer().equalsIgnoreCase(
						answer_option1.getText().toString())) {
					abtn.setBackgroundResource(R.drawable.select_option_button);
					answer_option1.setTextColor(Color.GREEN);
				}

				if (currentQ.getAnswer().equalsIgnoreCase(
						answer_option2.getText().toString())) {
					bbtn.setBackgroundResource(R.drawable.select_option_button);
					answer_option2.setTextColor(Color.GREEN);
				}
				if (currentQ.getAnswer().equalsIgnoreCase(
						answer_option3.getText().toString())) {
					cbtn.setBackgroundResource(R.drawable.select_option_button);
					answer_option3.setTextColor(Color.GREEN);
				}
				if (currentQ.getAnswer().equalsIgnoreCase(
						answer_option4.getText().toString())) {
					dbtn.setBackgroundResource(R.drawable.select_option_button);
					answer_option4.setTextColor(Color.GREEN);
				}

				return;
			}
		}
	}
	// ================================================END CHECK
	// ANSWER================================================

}
