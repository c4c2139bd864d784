/*
 * Runs a question-and-answer screen whose only progress state is the CurQuestion number in the
 * shared game preferences, so progress outlives the screen being rebuilt. onCreate fills the
 * questions map from an XML resource and then shows the current question. answerClick looks up the
 * same stored number, and on a match it writes the next number back and redisplays. Both
 * showQuestion and answerClick assume that onCreate has already set mGameSettings and filled the
 * map.
 */
package com.quabetro.mines;

import java.io.IOException;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The quiz: reads the questions from res/xml/questions.xml and asks the one whose number is
 * stored under CurQuestion. A right answer moves to the next one; no other preference changes.
 */
public class QuizGame1Activity extends QuizActivity {

	// number -> { text, answer }
	Hashtable<Integer, String[]> questions = new Hashtable<Integer, String[]>(QUESTION_BATCH_SIZE);
	TextView question;
	EditText answer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);

		// This must be set before showQuestion runs, because showQuestion reads the current number
		// from it.
		mGameSettings = getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);

		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/888829.ttf");
		question = findViewById(R.id.question);
		question.setTypeface(typeface);
		answer = findViewById(R.id.answer);

		// Reads at most QUESTION_BATCH_SIZE questions.
		XmlResourceParser parser = getResources().getXml(R.xml.questions);
		try {
			int event = parser.getEventType();
			// Entries that share a number overwrite each other, so a duplicate does not count
			// towards the batch limit.
			while (event != XmlPullParser.END_DOCUMENT && questions.size() < QUESTION_BATCH_SIZE) {
				if (event == XmlPullParser.START_TAG && parser.getName().equals(XML_TAG_QUESTION)) {
					// If the number attribute is missing or not numeric, parseInt throws
					// NumberFormatException, and the catch below does not handle that exception.
					int number = Integer.parseInt(parser.getAttributeValue(null, XML_TAG_QUESTION_ATTRIBUTE_NUMBER));
					questions.put(number, new String[] {
							parser.getAttributeValue(null, XML_TAG_QUESTION_ATTRIBUTE_TEXT),
							parser.getAttributeValue(null, XML_TAG_QUESTION_ATTRIBUTE_ANSWER) });
				}
				event = parser.next();
			}
		} catch (XmlPullParserException | IOException e) {
			// Parse and read errors are rethrown unchecked, so a malformed resource stops onCreate
			// rather than leaving the quiz empty.
			throw new RuntimeException(e);
		} finally {
			parser.close();
		}
		showQuestion();
	}

	void showQuestion() {
		// The default of 1 starts a fresh player at question 1, and a number with no loaded
		// question gives null, which shows the end message.
		String[] current = questions.get(mGameSettings.getInt(GAME_PREFERENCES_CURRENT_QUESTION, 1));
		question.setText(current == null ? "Викторина окончена" : current[0]);
	}

	public void answerClick(View v) {
		int number = mGameSettings.getInt(GAME_PREFERENCES_CURRENT_QUESTION, 1);
		String[] current = questions.get(number);
		// The answer is compared ignoring case and surrounding spaces.
		if (current != null && current[1].equalsIgnoreCase(answer.getText().toString().trim())) {
			Toast.makeText(this, "Правильно!", Toast.LENGTH_SHORT).show();
			SharedPreferences.Editor editor = mGameSettings.edit();
			// commit stores the new number before showQuestion reads it back; for example,
			// answering question 1 correctly stores 2.
			editor.putInt(GAME_PREFERENCES_CURRENT_QUESTION, number + 1);
			editor.commit();
			answer.setText("");
			showQuestion();
		} else Toast.makeText(this, "Неправильно", Toast.LENGTH_SHORT).show();
	}
}
