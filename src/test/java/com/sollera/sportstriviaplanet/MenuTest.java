/*
 * Checks the navigation around the game under Robolectric: the launcher screen, the three category
 * rows, the icons that open the about, info and top score screens, and the top score table read
 * from the database. Each screen is built with setup and clicked, and next then checks which
 * activity it started; GameTest uses next in the same way.
 */
package com.sollera.sportstriviaplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start screen, the category list and the screens behind its icons. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Takes the next started intent that Robolectric recorded for this activity and fails unless
	 * it targets the expected class; if nothing was started, the null intent makes the test throw.
	 */
	static Intent next(Activity from, Class<?> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void launcherShowsPlayScreenAndTapOpensCategoryList() {
		// The launch intent is resolved from the manifest, so this also checks which activity the
		// app opens first.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.sollera.sportstriviaplanet");
		assertEquals(PlayActivity.class.getName(), launch.getComponent().getClassName());
		PlayActivity play = Robolectric.buildActivity(PlayActivity.class, launch).setup().get();
		assertEquals("Play", ((TextView) play.findViewById(R.id.play1)).getText().toString());
		play.findViewById(R.id.play).performClick();
		next(play, MainActivity.class);
	}

	@Test
	public void categoryListShowsEachCategory() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.listView1);
		String[] names = { "Cricket", "Tennis", "Football" };
		// The child count equals the number of categories only while every row fits on screen,
		// because a list view keeps children just for the rows it shows.
		assertEquals(names.length, list.getChildCount());
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void iconsOpenAboutInfoAndTopScores() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// One main screen serves all three icons, since next takes each intent off the queue as it
		// reads it.
		main.findViewById(R.id.settingView).performClick();
		Activity about = Robolectric.buildActivity(AboutUsActivity.class, next(main, AboutUsActivity.class)).setup().get();
		assertTrue(((TextView) about.findViewById(R.id.aboutText)).getText().toString().contains("Sports Trivia Planet"));
		main.findViewById(R.id.infoView).performClick();
		Activity info = Robolectric.buildActivity(InfoActivity.class, next(main, InfoActivity.class)).setup().get();
		assertTrue(((TextView) info.findViewById(R.id.infoText)).getText().toString().contains("50 questions"));
		main.findViewById(R.id.highscoreView).performClick();
		next(main, TopScoreActivity.class);
	}

	@Test
	public void topScoresShowSavedScoreAndZeroWhereNone() throws Exception {
		DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
		// No game has been started here, so this copies the asset first when no copy exists yet;
		// openDataBase needs the file to be in place.
		db.createDataBase();
		db.openDataBase();
		db.UpdateScore("Category='Tennis'", "TopScore", "120");
		db.close();
		TopScoreActivity top = Robolectric.buildActivity(TopScoreActivity.class).setup().get();
		TableLayout table = top.findViewById(R.id.scoretable);
		// A category with no saved score is expected to show 0.
		String[][] rows = { { "Cricket", "0" }, { "Tennis", "120" }, { "Football", "0" } };
		assertEquals(2 + rows.length, table.getChildCount()); // header and divider first
		for (int i = 0; i < rows.length; i++) {
			TableRow row = (TableRow) table.getChildAt(2 + i);
			assertEquals(rows[i][0], ((TextView) row.getChildAt(0)).getText().toString());
			assertEquals(rows[i][1], ((TextView) row.getChildAt(1)).getText().toString());
		}
	}
}
