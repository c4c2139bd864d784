/*
 * Drives QuizGame1Activity through its answer button and checks the displayed question, the latest
 * toast and the stored CurQuestion number. The answer helper types into the field, clicks, and
 * returns whatever question is then on screen.
 */
package com.quabetro.mines;

import static com.quabetro.mines.Views.withText;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.SharedPreferences;

@RunWith(RobolectricTestRunner.class)
public class QuizGame1ActivityTest {

	/**
	 * This is the same preferences file the activity opens; the first test relies on no
	 * CurQuestion being stored, so the default 1 applies.
	 */
	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);

	static String answer(QuizGame1Activity quiz, String answer) {
		quiz.answer.setText(answer);
		withText(quiz, "Ответить").performClick();
		return quiz.question.getText().toString();
	}

	@Test
	public void rightAnswerMovesOnAndWrongOneKeepsTheQuestion() {
		QuizGame1Activity quiz = Robolectric.setupActivity(QuizGame1Activity.class);
		assertEquals("Как зовут героя, который строит из кубов?", quiz.question.getText().toString());

		// Surrounding spaces and a lowercase first letter still match, because the activity trims
		// the answer and ignores case.
		assertEquals("Какой зелёный моб взрывается рядом с игроком?", answer(quiz, " стив "));
		assertEquals("Правильно!", ShadowToast.getTextOfLatestToast());
		assertEquals(2, prefs.getInt("CurQuestion", 0));

		// The previous right answer is wrong for question 2, so both the question and the stored 2
		// stay.
		assertEquals("Какой зелёный моб взрывается рядом с игроком?", answer(quiz, "Стив"));
		assertEquals("Неправильно", ShadowToast.getTextOfLatestToast());
		assertEquals(2, prefs.getInt("CurQuestion", 0));
	}

	@Test
	public void pastTheLastQuestionTheQuizIsOver() {
		// Starting at 4, one right answer moves to 5, which has no loaded question, so the end
		// message is shown.
		prefs.edit().putInt("CurQuestion", 4).commit();
		QuizGame1Activity quiz = Robolectric.setupActivity(QuizGame1Activity.class);
		assertEquals("Викторина окончена", answer(quiz, "Алмаз"));
	}
}
