package com.sollera.sportstriviaplanet;

public class Utility {

	/** Upper-cases the first letter of each word; only the case changes */
	public static String capitalise(String s) {
		StringBuilder sb = new StringBuilder(s);
		for (int i = 0; i < sb.length(); i++) {
			// Only a space starts a word; letters after tabs or hyphens keep their case.
			if (i == 0 || sb.charAt(i - 1) == ' ')
				sb.setCharAt(i, Character.toUpperCase(sb.charAt(i)));
		}
		return sb.toString();
	}

}
