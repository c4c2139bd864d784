/*
 * Gathers shared constants: the element and attribute names for question XML, and the file and key
 * names for the game's SharedPreferences. It also defines two touch listeners that tint an image
 * while a finger is down and clear the tint when it lifts. The class has no lifecycle methods of
 * its own.
 */
package com.quabetro.mines;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class QuizActivity extends Activity {

	public static final int QUESTION_BATCH_SIZE = 45;
	/**
	 * Question XML has a "questions" block holding "question" elements. Each element carries text,
	 * number and answer attributes.
	 */
	public static final String XML_TAG_QUESTION_BLOCK = "questions";
	public static final String XML_TAG_QUESTION = "question";
	public static final String XML_TAG_QUESTION_ATTRIBUTE_TEXT = "text";
	public static final String XML_TAG_QUESTION_ATTRIBUTE_NUMBER = "number";
	/**
	 * The answer attribute is named "textt", one letter away from the question-text attribute
	 * "text". Mixing the two up would read the wrong value.
	 */
	public static final String XML_TAG_QUESTION_ATTRIBUTE_ANSWER = "textt";

	/**
	 * Name of the preferences file; the key constants below name entries inside it.
	 */
	public static final String GAME_PREFERENCES = "GamePrefs";
	public static final String GAME_PREFERENCES_CURRENT_QUESTION = "CurQuestion";
	public static final String GAME_PREFERENCES_NICKNAME = "Nickname";
	public static final String GAME_PREFERENCES_SCORE = "Score";
	public static final String GAME_PREFERENCES_GPM = "GPM";
	public static final String GAME_PREFERENCES_SKIN = "SKIN";
	public static final String GAME_PREFERENCES_SKIN1 = "SKIN1";
	public static final String GAME_PREFERENCES_HELMET = "HELMET";
	public static final String GAME_PREFERENCES_HELMET1 = "HELMET1";
	public static final String GAME_PREFERENCES_FARM = "Farm";
	public static final String GAME_PREFERENCES_MUSIC = "Music";
	public static final String GAME_PREFERENCES_CHEST = "CHEST";
	public static final String GAME_PREFERENCES_CHEST1 = "CHEST1";

	public static final String GAME_PREFERENCES_F = "F";
	public static final String GAME_PREFERENCES_F1 = "F1";
	public static final String GAME_PREFERENCES_B1 = "B1";
	public static final String GAME_PREFERENCES_B2 = "B2";
	public static final String GAME_PREFERENCES_B3 = "B3";
	public static final String GAME_PREFERENCES_HO1 = "H1";
	public static final String GAME_PREFERENCES_T = "T";
	public static final String GAME_PREFERENCES_T1 = "T1";
	/**
	 * Unlike the string keys around it, this constant is an int.
	 */
	public static final int GAME_PREFERENCES_GOLD = 0;



	/**
	 * While the image is pressed, it is tinted with grey at alpha 155 of 255, about 61%. Releasing
	 * it, or a cancelled touch, sets alpha 0, which removes the tint.
	 */
	public class ViewHighlighterOnTouchListener implements View.OnTouchListener {
		/**
		 * The listener tints this stored view and ignores the v passed to onTouch, so it may be
		 * attached to another view.
		 */
		final ImageView imageButton;

		public ViewHighlighterOnTouchListener(final ImageView imageButton) {
			this.imageButton = imageButton;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The raw getAction value is compared here, not the masked one, so pointer-down and
			// pointer-up events from a second finger match neither branch.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				imageButton.setColorFilter(Color.argb(155, 185, 185, 185));
			} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				imageButton.setColorFilter(Color.argb(0, 185, 185, 185));
			}
			// Returning false leaves the event unconsumed, so the view's own touch handling,
			// including click detection, still runs.
			return false;
		}
	}
	/**
	 * Behaves the same as the ImageView listener but takes an ImageButton. Because ImageButton
	 * extends ImageView, either listener accepts an ImageButton.
	 */
	public class ButtonHighlighterOnTouchListener implements
			View.OnTouchListener {
		final ImageButton imageButton;

		public ButtonHighlighterOnTouchListener(final ImageButton imageButton) {
			this.imageButton = imageButton;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				imageButton.setColorFilter(Color.argb(155, 185, 185, 185));
			} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				imageButton.setColorFilter(Color.argb(0, 185, 185, 185));
			}
			return false;
		}
	}
	SharedPreferences mGameSettings;

}
