/*
 * Drives BetActivity under Robolectric and treats Score in the "GamePrefs" file as the balance
 * that a chest click reads and rewrites. setUp installs the media-player hooks before the activity
 * is built, so every sound source is accepted and the player created by a click is captured. Each
 * test sets Score, touches or clicks a chest, then checks the balance, the switcher text, the
 * drawable or the player state.
 */
package com.quabetro.mines;

import static com.quabetro.mines.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageButton;

@RunWith(RobolectricTestRunner.class)
public class BetActivityTest {

	SharedPreferences prefs;
	BetActivity activity;
	ShadowMediaPlayer player;

	@Before
	public void setUp() {
		// This must run before setupActivity so that every data source the activity gives a player
		// has media info.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Only the most recently created player is kept, so the asserts see the last sound
		// started.
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
		activity = Robolectric.setupActivity(BetActivity.class);
	}

	@Test
	public void tooPoorOnlyGetsTheMessage() {
		prefs.edit().putLong("Score", 9999999).commit();
		activity.findViewById(R.id.imageButton1).performClick();
		assertEquals("У тебя нет      10млн. алмазов", shown(activity.switchMessage));
		// A balance one short of 10,000,000 is left exactly as it was.
		assertEquals(9999999, prefs.getLong("Score", 0));
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}

	@Test
	public void eachChestWinsItsPrizeOrLosesTenMillion() {
		int[] chests = { R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4 };
		long[] prizes = { 15000000, 11000000, 19000000, 17000000 };
		for (int i = 0; i < chests.length; i++) {
			boolean won = false;
			// Each try resets Score to 10,000,000, so a loss reads exactly 0 and a win reads
			// 10,000,000 plus that chest's prize, for example 25,000,000 for the first chest.
			for (int tries = 0; tries < 60 && !won; tries++) {
				prefs.edit().putLong("Score", 10000000).commit();
				activity.findViewById(chests[i]).performClick();
				long score = prefs.getLong("Score", -1);
				won = score != 0;
				assertEquals(won ? 10000000 + prizes[i] : 0, score);
			}
			// The test fails if a chest never wins in 60 tries.
			assertTrue(won);
		}
	}

	@Test
	public void chestOneOpensAndTintsItself() {
		prefs.edit().putLong("Score", 10000000).commit();
		ImageButton chestOne = activity.findViewById(R.id.imageButton1);
		// A press alone, before any click, must tint the chest with a colour filter.
		chestOne.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertNotNull(chestOne.getColorFilter());
		chestOne.performClick();
		assertEquals(R.drawable.tbox2, shadowOf(chestOne.getDrawable()).getCreatedFromResId());
		// The chest's sound is released once it has played.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}
}
