/*
 * Taps the joke button repeatedly and checks that the set of texts shown equals the set in
 * jokesArray, so no joke is missing and no other text appears.
 */
package com.quabetro.mines;

import static com.quabetro.mines.Views.shown;
import static com.quabetro.mines.Views.withText;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.TextSwitcher;

@RunWith(RobolectricTestRunner.class)
public class JokesActivityTest {

	@Test
	public void getJokeShowsEveryJoke() {
		JokesActivity activity = Robolectric.setupActivity(JokesActivity.class);
		TextSwitcher switcher = activity.findViewById(R.id.switchMessage1);
		Set<String> shown = new HashSet<String>();
		// 500 taps give each joke many chances to be shown.
		for (int i = 0; i < 500; i++) {
			withText(activity, "Анекдот").performClick();
			shown.add(shown(switcher));
		}
		assertEquals(new HashSet<String>(Arrays.asList(activity.jokesArray)), shown);
	}
}
