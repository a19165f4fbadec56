package com.sollera.sportstriviaplanet;

import android.app.Application;

//Holds the game that is being played, shared by the quiz screens

public class ChuckApplication extends Application {

	/**
	 * Null until a game is set, so screens that read it first get null.
	 */
	private GamePlay currentGame;

	public GamePlay getCurrentGame() {
		return currentGame;
	}

	public void setCurrentGame(GamePlay currentGame) {
		this.currentGame = currentGame;
	}

}
