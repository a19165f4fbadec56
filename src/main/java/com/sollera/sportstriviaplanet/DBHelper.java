/*
 * Gives the app SQLite access to a prebuilt question database, which is copied once from assets
 * into the app's database path and then opened read-write for random question sets and
 * per-category top scores. The order of calls matters: createDataBase, then openDataBase, then any
 * query, because every query uses the connection that openDataBase sets and fails on null before
 * it.
 */
package com.sollera.sportstriviaplanet;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

//Opens the question database, a prebuilt file in assets copied to the app's database path

public class DBHelper {

	private static final String DB_NAME = "questionsDb";

	private final Context myContext;
	private final File dbFile;
	private SQLiteDatabase myDataBase;

	public DBHelper(Context context) {
		myContext = context;
		dbFile = context.getDatabasePath(DB_NAME);
	}

	/** Copies the database out of assets unless it is there already, so saved scores stay */
	public void createDataBase() throws IOException {
		// An existing file is kept even when the asset differs, so a changed asset only arrives on
		// a fresh install or after the app data is cleared.
		if (dbFile.exists())
			return;
		// On a fresh install the databases folder may not exist yet, and the FileOutputStream
		// below would fail without it.
		dbFile.getParentFile().mkdirs();
		InputStream in = myContext.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(dbFile);
		byte[] buffer = new byte[4096];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.close();
		in.close();
	}

	public void openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	public void close() {
		// Does nothing when openDataBase was never called.
		if (myDataBase != null)
			myDataBase.close();
	}

	/** numQuestions questions of one category (1 Cricket, 2 Tennis, 3 Football) in random order */
	public List<Question> getQuestionSet(int difficulty, int numQuestions) {
		List<Question> questionSet = new ArrayList<Question>();
		// RANDOM() shuffles in SQL and LIMIT caps the count, so fewer than numQuestions rows come
		// back when the category holds fewer.
		Cursor c = myDataBase.rawQuery("SELECT QUESTION, ANSWER, OPTION1, OPTION2, OPTION3 FROM QUESTIONS"
				+ " WHERE DIFFICULTY = ? ORDER BY RANDOM() LIMIT ?",
				new String[] { String.valueOf(difficulty), String.valueOf(numQuestions) });
		while (c.moveToNext()) {
			questionSet.add(new Question(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
		}
		c.close();
		return questionSet;
	}

	/**
	 * Returns an open cursor that the caller must close; it has no rows when the category is not
	 * in SCORES.
	 */
	public Cursor getCurrentCategoryScore(String category) {
		return myDataBase.rawQuery("SELECT TopScore FROM SCORES WHERE Category = ?", new String[] { category });
	}

	public Cursor getAllCategoryScores() {
		return myDataBase.rawQuery("SELECT Category, TopScore FROM SCORES", null);
	}

	public void UpdateScore(String where, String column, String value) {
		ContentValues values = new ContentValues();
		values.put(column, value);
		// The where string goes in as raw SQL with no arguments, so it must be a whole condition
		// such as Category='Tennis'; a null where updates every row.
		myDataBase.update("SCORES", values, where, null);
	}

}
