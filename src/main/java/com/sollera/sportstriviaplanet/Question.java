/*
 * Holds one multiple-choice question as five strings and returns its four options in a new random
 * order on each call, so the right answer's position can change from one call to the next.
 */
package com.sollera.sportstriviaplanet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//A question with its right answer and three wrong options

public class Question {

	private String question;
	private String answer;
	private String option1;
	private String option2;
	private String option3;

	public Question(String question, String answer, String option1, String option2, String option3) {
		this.question = question;
		this.answer = answer;
		this.option1 = option1;
		this.option2 = option2;
		this.option3 = option3;
	}

	public String getQuestion() {
		return question;
	}

	public String getAnswer() {
		return answer;
	}

	/** The answer and the wrong options, shuffled */
	public List<String> getQuestionOptions() {
		// A new list is built on each call, so shuffling never reorders the stored fields, and
		// callers find the right option by comparing it with getAnswer.
		List<String> options = new ArrayList<String>();
		options.add(answer);
		options.add(option1);
		options.add(option2);
		options.add(option3);
		Collections.shuffle(options);
		return options;
	}

}
