package com.quabetro.mines;

import java.util.ArrayList;

import android.app.Activity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * Finds a button by its word, as a player does, and reads what a switcher shows.
 */
class Views {

	static View withText(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	static String shown(TextSwitcher switcher) {
		return ((TextView) switcher.getCurrentView()).getText().toString();
	}
}
