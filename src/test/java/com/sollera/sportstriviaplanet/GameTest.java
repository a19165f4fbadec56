/*
 * Runs the quiz under Robolectric, from a tap on a category through the question screens to the
 * end screen, and checks the shown text, colours, locked options and the score saved in the
 * database. Each screen is built from the intent that the screen before it started. The expected
 * answer is read straight from the database by the question text on screen. Right and wrong counts
 * are read from the game that the application object holds.
 */
package com.sollera.sportstriviaplanet;

import static com.sollera.sportstriviaplanet.MenuTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A quiz from the tap on a category to the end screen. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * These are parallel arrays for options 0 to 3, giving the letter button, the whole row and
	 * the option text, so index i means the same option in all three.
	 */
	static final int[] BUTTONS = { R.id.aButton, R.id.bButton, R.id.cButton, R.id.dButton };
	static final int[] ROWS = { R.id.op1Layout, R.id.op2Layout, R.id.op3Layout, R.id.op4Layout };
	static final int[] TEXTS = { R.id.aView, R.id.bView, R.id.cView, R.id.dView };

	/**
	 * This is the same application object that the activities use, so after a tap the tests read
	 * the current game from it.
	 */
	ChuckApplication app = (ChuckApplication) RuntimeEnvironment.getApplication();

	/** Taps a category in MainActivity and returns the intent that it starts. */
	Intent tapCategory(int position) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.listView1);
		// The tap is expected to start a new game on the application and then the quiz screen;
		// next fails unless the quiz screen was started.
		list.performItemClick(list.getChildAt(position), position, position);
		return next(main, ShowQuizActivity.class);
	}

	ShowQuizActivity show(Intent intent) {
		// setup takes the screen through create, start and resume, so its question and options are
		// already on view.
		return Robolectric.buildActivity(ShowQuizActivity.class, intent).setup().get();
	}

	/** The first row that the query finds in the app's copy of the database. */
	String[] row(String sql, String... args) {
		// Reads the app's copy directly by path, so it sees whatever the screens wrote; the app
		// must already have copied the file there.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("questionsDb").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery(sql, args);
		// If the query finds no row, the cursor stays off the rows and getString throws, which
		// fails the test.
		c.moveToFirst();
		String[] row = new String[c.getColumnCount()];
		for (int i = 0; i < row.length; i++)
			row[i] = c.getString(i);
		c.close();
		db.close();
		return row;
	}

	String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The option that holds the right answer, from the database. */
	int rightOption(ShowQuizActivity quiz) {
		// Looks up the answer by the question text shown, then compares ignoring case because the
		// screen may change the case of options; if no option matches, the test fails and names
		// the answer.
		String answer = row("SELECT ANSWER FROM QUESTIONS WHERE QUESTION = ?", text(quiz, R.id.question))[0];
		for (int i = 0; i < 4; i++)
			if (text(quiz, TEXTS[i]).equalsIgnoreCase(answer))
				return i;
		throw new AssertionError("no option holds " + answer);
	}

	/**
	 * After any outcome, no button or row may take another click and the continue button must be
	 * visible.
	 */
	void assertLocked(ShowQuizActivity quiz) {
		for (int i = 0; i < 4; i++) {
			assertFalse(quiz.findViewById(BUTTONS[i]).isClickable());
			assertFalse(quiz.findViewById(ROWS[i]).isClickable());
		}
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.continueButton).getVisibility());
	}

	@Test
	public void categoryTapOpensQuizWithItsQuestionAndOptions() {
		String[] names = { "Cricket", "Tennis", "Football" };
		for (int position = 0; position < 3; position++) {
			Intent intent = tapCategory(position);
			// The extra is the position plus one, so the first row sends 1, which is also the
			// DIFFICULTY that the shown question must have below.
			assertEquals(position + 1, intent.getIntExtra("TITLE", 0));
			assertEquals(50, app.getCurrentGame().getNumRounds());
			ShowQuizActivity quiz = show(intent);
			assertEquals(names[position], text(quiz, R.id.cat_id));
			assertEquals("Score: 0", text(quiz, R.id.score_id));
			String[] q = row("SELECT ANSWER, OPTION1, OPTION2, OPTION3 FROM QUESTIONS WHERE QUESTION = ? AND DIFFICULTY = ?",
					text(quiz, R.id.question), String.valueOf(position + 1));
			// Comparing lowercase sets makes order and case irrelevant, but each stored string
			// must still appear among the options.
			Set<String> expected = new HashSet<String>(), shown = new HashSet<String>();
			for (int i = 0; i < 4; i++) {
				expected.add(q[i].toLowerCase());
				String option = text(quiz, TEXTS[i]);
				// Each option must start with an upper-case letter or with a character that is not
				// a letter.
				assertTrue(Character.isUpperCase(option.charAt(0)) || !Character.isLetter(option.charAt(0)));
				shown.add(option.toLowerCase());
			}
			assertEquals(expected, shown);
			assertEquals(View.INVISIBLE, quiz.findViewById(R.id.continueButton).getVisibility());
		}
	}

	@Test
	public void rightAnswerShowsCorrectAndWrongAnswerShowsTheRightOption() {
		ShowQuizActivity quiz = show(tapCategory(0));
		quiz.findViewById(BUTTONS[rightOption(quiz)]).performClick();
		assertEquals("CORRECT", text(quiz, R.id.tv_updateTime));
		assertEquals(1, app.getCurrentGame().getRight());
		assertLocked(quiz);

		// A new tap starts a new game, so the right count from the first half is back to 0.
		quiz = show(tapCategory(0));
		// (right + 1) % 4 picks the next option and wraps around, so a right option of 3 gives a
		// wrong option of 0.
		int right = rightOption(quiz), wrong = (right + 1) % 4;
		// This clicks the row rather than the button, so both kinds of target have to accept an
		// answer.
		quiz.findViewById(ROWS[wrong]).performClick();
		assertEquals("WRONG", text(quiz, R.id.tv_updateTime));
		assertEquals(0, app.getCurrentGame().getRight());
		assertEquals(1, app.getCurrentGame().getWrong());
		assertEquals(Color.GREEN, ((TextView) quiz.findViewById(TEXTS[right])).getCurrentTextColor());
		assertEquals(Color.RED, ((TextView) quiz.findViewById(TEXTS[wrong])).getCurrentTextColor());
		assertLocked(quiz);
	}

	@Test
	public void timeUpShowsRightOptionAndContinueCountsItWrong() {
		ShowQuizActivity quiz = show(tapCategory(1));
		// After 20 seconds the clock shows 00:09, so the timer runs for about 30 seconds, and 10
		// more seconds run it out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertEquals("00:09", text(quiz, R.id.tv_updateTime));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals("TIME UP", text(quiz, R.id.tv_updateTime));
		assertEquals(Color.GREEN, ((TextView) quiz.findViewById(TEXTS[rightOption(quiz)])).getCurrentTextColor());
		assertLocked(quiz);
		// Running out of time counts nothing by itself; the wrong answer is only added when
		// continue is tapped.
		assertEquals(0, app.getCurrentGame().getWrong());
		quiz.findViewById(R.id.continueButton).performClick();
		assertEquals(1, app.getCurrentGame().getWrong());
		assertTrue(quiz.isFinishing());
		assertEquals("Tennis", text(show(next(quiz, ShowQuizActivity.class)), R.id.cat_id));
	}

	@Test
	public void wholeGameEndsOnTheEndScreenAndSavesTheScore() {
		Intent intent = tapCategory(2);
		ShowQuizActivity quiz = show(intent);
		// Rounds 1 to 49 are answered, and only every third round (3, 6 and so on up to 48) is
		// answered right, which makes 16 right answers.
		for (int round = 1; round < 50; round++) {
			int right = rightOption(quiz);
			quiz.findViewById(BUTTONS[round % 3 == 0 ? right : (right + 1) % 4]).performClick();
			quiz.findViewById(R.id.continueButton).performClick();
			quiz = show(next(quiz, ShowQuizActivity.class));
		}
		// Each right answer is worth 10 and a wrong one costs nothing, so 16 × 10 gives 160.
		assertEquals("Score: 160", text(quiz, R.id.score_id)); // 16 of 49 right
		quiz.findViewById(BUTTONS[rightOption(quiz)]).performClick();
		// The 50th answer leads straight to the end screen without a continue tap.
		EndgameActivity end = Robolectric.buildActivity(EndgameActivity.class, next(quiz, EndgameActivity.class)).setup().get();
		assertEquals("Category : Football", text(end, R.id.categoryView));
		assertEquals("50", text(end, R.id.questionNoView));
		// The 50th answer is right, so there are 16 + 1 = 17 right answers, 50 − 17 = 33 wrong
		// ones and a score of 170.
		assertEquals("17", text(end, R.id.correctAnsNoView));
		assertEquals("33", text(end, R.id.incorrectAnsNoView));
		assertEquals("170", text(end, R.id.scoreDisplayView));
		assertEquals("170", row("SELECT TopScore FROM SCORES WHERE Category = 'Football'")[0]);

		// Back is ignored on the end screen, and only the play again button finishes it.
		end.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		end.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(end.isFinishing());
		end.findViewById(R.id.playAgainButton).performClick();
		assertTrue(end.isFinishing());
	}

	@Test
	public void lastAnswerSavesTheScoreOnlyWhenItBeatsTheSavedOne() throws Exception {
		// Each pair is a stored top score and the expected result: 500 beats the game's 10 and
		// stays, while 0 loses to it and becomes 10.
		String[][] savedAndAfter = { { "500", "500" }, { "0", "10" } };
		for (String[] scores : savedAndAfter) {
			// The tap comes first so that the database exists before the stored score is written.
			Intent intent = tapCategory(0);
			DBHelper db = new DBHelper(app);
			db.openDataBase();
			db.UpdateScore("Category='Cricket'", "TopScore", scores[0]);
			db.close();
			// Taking 49 questions before the screen is built leaves it on the last one, so a
			// single right answer ends the game with 10 points.
			for (int round = 1; round < 50; round++)
				app.getCurrentGame().getNextQuestion();
			ShowQuizActivity quiz = show(intent);
			quiz.findViewById(ROWS[rightOption(quiz)]).performClick();
			next(quiz, EndgameActivity.class);
			assertEquals(scores[1], row("SELECT TopScore FROM SCORES WHERE Category = 'Cricket'")[0]);
		}
	}
}
