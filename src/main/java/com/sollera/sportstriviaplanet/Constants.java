/*
 * Holds shared constants: the preferences file name and its keys, plus integer codes for buttons
 * and difficulty levels.
 */
package com.sollera.sportstriviaplanet;

//Contains constants values

public class Constants {
	
	public static final String SETTINGS = "SETTINGS";
	public static final String NUM_ROUNDS = "NUM_ROUNDS";
	public static final String DIFFICULTY = "DIFFICULTY";
	
	//Button identifiers
    public static final int PLAYBUTTON = 1;
	public static final int RULESBUTTON = 2;
	public static final int SETTINGSBUTTON = 3; 
	
	
 	//Level Of difficulty
	public static final int EASY = 1;
	public static final int MEDIUM = 2;
	public static final int EXTREME = 3; 
	/**
	 * HARD has the same value as EXTREME, so both select the same level.
	 */
	public static final int HARD = 3;

}
