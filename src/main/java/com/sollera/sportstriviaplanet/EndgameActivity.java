/*
 * Shows the end-of-game summary for the game held on the application object: rounds, right and
 * wrong counts, a score of ten points per right answer, and a category name chosen from the
 * integer TITLE extra. The back key is swallowed, so the play-again button is the only way off
 * this screen, and that button simply finishes the activity.
 */
package com.sollera.sportstriviaplanet;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

public class EndgameActivity extends Activity implements OnClickListener{
	
	/**
	 * Stays 0, and Cat_Name stays empty, when no extras arrive; ids outside 1 to 7 also leave the
	 * name empty, so the title reads "Category : ".
	 */
	int Cat_Id=0;
	String Cat_Name="";
	
    /** 
     * Called when the activity is first created. 
     */  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.endgame1);
		
		Bundle extra = getIntent().getExtras();
    	if (extra != null) 
    	{
    		Cat_Id = extra.getInt("TITLE");
    		if(Cat_Id==1)
                Cat_Name="Cricket";
    		if(Cat_Id==2)
                Cat_Name="Tennis";
    		if(Cat_Id==3)
                Cat_Name="Football";
    		if(Cat_Id==4)
                Cat_Name="Geography";
    		if(Cat_Id==5)
                Cat_Name="General Knowledge";
    		if(Cat_Id==6)
                Cat_Name="Mythology";
    		if(Cat_Id==7)
                Cat_Name="Science";
    		
    	}
		// Reads the game shared through the application object; MainActivity.getCatQuestions
		// stores one there before the quiz is launched.
		GamePlay currentGame = ((ChuckApplication) this.getApplication()).getCurrentGame();
		
		
		/** Set Number of Question View*/
		TextView num_of_question = (TextView)findViewById(R.id.questionNoView);
		num_of_question.setText(""+currentGame.getNumRounds());
		
		/** Set Number of Coorect Answer View */
		TextView num_correct_ans = (TextView)findViewById(R.id.correctAnsNoView);
		num_correct_ans.setText(""+currentGame.getRight());
		
		/** Set Number of Incoorect Answer View */
		TextView num_incorrect_ans = (TextView)findViewById(R.id.incorrectAnsNoView);
		num_incorrect_ans.setText(""+currentGame.getWrong());
		
		/** Set Title View */
		TextView cat_view = (TextView) findViewById(R.id.categoryView);
		cat_view.setText("Category : "+Cat_Name);
		
		/** Set High Score View */
		TextView hs = (TextView)findViewById(R.id.scoreDisplayView);
		// The score is right answers times ten, so 7 right answers show 70.
		hs.setText(""+currentGame.getRight()*10);
		
		/** Play Again Button. Once user press this button 
		 *  this screen is closed */
		
		Button finishBtn = (Button) findViewById(R.id.playAgainButton);
		finishBtn.setOnClickListener(this);
		
	}
	
	private int getDifficultySettings() {
		SharedPreferences settings = getSharedPreferences(Constants.SETTINGS,MODE_PRIVATE);
		//Difficulty
		return settings.getInt(Constants.DIFFICULTY, Constants.MEDIUM);
				
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.playAgainButton:
			
			// Finishing returns to whatever activity lies below on the back stack; no new game is
			// built here.
			finish();
			break;
		}
		
	}
}
