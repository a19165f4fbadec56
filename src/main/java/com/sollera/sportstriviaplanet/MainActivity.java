/*
 * Lists the quiz categories and, when one is tapped, builds a game and starts the quiz. The tapped
 * list position sets LEVEL (1 to 3), and every later step reads that field: getDifficultySettings
 * turns it into a difficulty code, getNumQuestions turns it into a round count from the SETTINGS
 * preferences, and getQuestionSetFromDb uses both to load questions through DBHelper.
 * getCatQuestions wraps the questions in a GamePlay, stores it on the application object and
 * launches ShowQuizActivity with the difficulty as the TITLE extra. The three header icons open
 * the about, info and top score screens.
 */
package com.sollera.sportstriviaplanet;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements OnItemClickListener,OnClickListener {

	CategoryListDetails item_details;
	/**
	 * text and image are parallel arrays; getCategoryList walks the length of text, so image needs
	 * at least as many entries.
	 */
	String[] text = {"Cricket", "Tennis", "Football"};
	int[] image = {R.drawable.icon, R.drawable.icon, R.drawable.icon};
	Typeface tf;
	
	int LEVEL =0;
	
	ImageView setting,info,highscore;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		setting = (ImageView) findViewById(R.id.settingView);
		setting.setOnClickListener(this);
		info = (ImageView) findViewById(R.id.infoView);
		info.setOnClickListener(this);
		
		highscore = (ImageView) findViewById(R.id.highscoreView);
		highscore.setOnClickListener(this);
		
		tf= Typeface.createFromAsset(getAssets(),"fonts/Cricket Bold.ttf");
		
		TextView category = (TextView)findViewById(R.id.cat);
		category.setTypeface(tf);
		
		ArrayList<CategoryListDetails> result = getCategoryList();
 
		ListView lv = (ListView) findViewById(R.id.listView1);
		lv.setAdapter(new CategoryListAdapter(result, getApplicationContext()));
		lv.setOnItemClickListener(this);
		
	}
	
	private ArrayList<CategoryListDetails> getCategoryList() {
 
		ArrayList<CategoryListDetails> results = new ArrayList<CategoryListDetails>();
 
		for (int i=0; i<text.length;i++)
		{
 
			// A new object on each pass keeps the list entries distinct even though the same field
			// is reused.
			item_details =new CategoryListDetails();
			item_details.setName(text[i]);
			item_details.setImage(image[i]);	
 
			results.add(item_details);
			
		}
		return results;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0, 1 or 2 sets LEVEL to 1, 2 or 3 before loading; any other position does
		// nothing.
		switch(position){
		case 0: //easy
			LEVEL =1;
			getCatQuestions();
			break;
		case 1:  // medium
			LEVEL =2;
			getCatQuestions();
			break;
		case 2:  // hard
			LEVEL =3;
			getCatQuestions();
			break;
		}
	}
	
	/**
	 * Load the question set for the selected level from the database.
	 * 
	 * @return List<Question>
	 */
	private List<Question> getQuestionSetFromDb() throws Error {
		List<Question> questions;
		int difficulty = getDifficultySettings();
		int numQuestions = getNumQuestions();

		DBHelper myDbHelper = new DBHelper(this);
		 
        try {
            // An IOException here becomes an unchecked Error, so getCatQuestions needs no handler;
            // a SQLException from opening is rethrown unchanged.
            myDbHelper.createDataBase();
    	} catch (IOException ioe) {
    		throw new Error("Unable to create database");
    	}

    	try {
    		myDbHelper.openDataBase();
    	}catch(SQLException sqle){
    		throw sqle;
    	}
 
    	questions = myDbHelper.getQuestionSet(difficulty, numQuestions);
    	myDbHelper.close();
    	return questions;
	}
	
	/**
	 * Map the selected LEVEL to a difficulty value
	 * @return int
	 */
	public  int getDifficultySettings() {		
		SharedPreferences settings = getSharedPreferences(Constants.SETTINGS,MODE_PRIVATE);
		// LEVEL 1, 2 and 3 map to EASY, MEDIUM and EXTREME (1, 2, 3); any other value, including
		// the initial 0, gives EASY.
		int diff;
		//Difficulty
		if(LEVEL ==1){
			diff = Constants.EASY;
		}else if(LEVEL ==2){
			diff = Constants.MEDIUM;
		}else if(LEVEL ==3){
			diff = Constants.EXTREME;
		}else
			diff = Constants.EASY;

		return diff;
	}	
			
	 private int getNumQuestions() {
		 
		SharedPreferences settings = getSharedPreferences(Constants.SETTINGS,MODE_PRIVATE);
		// A stored NUM_ROUNDS is used whenever one exists; the defaults apply only when none is
		// saved: 50 for LEVEL 1 to 3, and 75 otherwise, for example for the initial 0.
		int numRounds;
		
		//Number of Rounds
		
		if(LEVEL ==1){
			numRounds = settings.getInt(Constants.NUM_ROUNDS, 50);
		}else if(LEVEL ==2){
			numRounds = settings.getInt(Constants.NUM_ROUNDS, 50);
		}else if(LEVEL ==3){
			numRounds = settings.getInt(Constants.NUM_ROUNDS, 50);
		}else
			numRounds = settings.getInt(Constants.NUM_ROUNDS, 75);
		return numRounds;
	}

	 
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.settingView:{
			Intent about = new Intent(MainActivity.this,AboutUsActivity.class);
			startActivity(about);
			break;
		}
		case R.id.infoView:{
			Intent info = new Intent(MainActivity.this,InfoActivity.class);
			startActivity(info);
			break;
		}
		case R.id.highscoreView:{
			Intent top_score = new Intent(MainActivity.this,TopScoreActivity.class);
			startActivity(top_score);
			break;
		}
		}
		 
	}
	
	
	public void getCatQuestions(){
		List<Question> questions = getQuestionSetFromDb();
		
		/** Create GamePlay Object which has Questions object list*/
		GamePlay c = new GamePlay();
		c.setQuestions(questions);
		// The round count is recomputed from the same LEVEL, so it matches the count requested
		// from the database unless the preferences change in between.
		c.setNumRounds(getNumQuestions());
		((ChuckApplication)this.getApplication()).setCurrentGame(c);
		
		/** Saved Title to pass in ShowQuizActivity */
		 Bundle b = new Bundle();
		 System.out.println("Difficulty Value==========>"+getDifficultySettings());
		// TITLE carries the difficulty code (1 to 3), not the list position; for example, tapping
		// position 2 sends 3.
		b.putInt("TITLE",getDifficultySettings()); 
		
		/** Start ShowQuizActivity */
		Intent showQuiz = new Intent(MainActivity.this,ShowQuizActivity.class).putExtras(b);
		// Request code 1 identifies this launch to any result handler.
		startActivityForResult(showQuiz,1);
	}


}
