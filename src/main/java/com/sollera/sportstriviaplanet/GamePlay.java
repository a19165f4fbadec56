package com.sollera.sportstriviaplanet;

import java.util.List;

//One game: its questions, the round reached and the answers counted

public class GamePlay {

	private List<Question> questions;
	/**
	 * Set apart from the questions; getNextQuestion throws once round passes the list size.
	 */
	private int numRounds;
	private int round = 0;
	private int right = 0;
	private int wrong = 0;

	public void setQuestions(List<Question> questions) {
		this.questions = questions;
	}

	public int getNumRounds() {
		return numRounds;
	}

	public void setNumRounds(int numRounds) {
		this.numRounds = numRounds;
	}

	public Question getNextQuestion() {
		// Returns the question at round, then advances round; the first call gives index 0.
		return questions.get(round++);
	}

	/** True while the last question is on screen */
	public boolean isGameOver() {
		// With 50 rounds, round reaches 50 when the fiftieth question is fetched.
		return round >= numRounds;
	}

	public void incrementRightAnswers() {
		right++;
	}

	public void incrementWrongAnswers() {
		wrong++;
	}

	public int getRight() {
		return right;
	}

	public int getWrong() {
		return wrong;
	}

}
