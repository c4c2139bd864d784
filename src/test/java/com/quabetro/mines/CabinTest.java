/*
 * Checks Cabin's shop under Robolectric. Each test seeds the "GamePrefs" file with Score and
 * ownership flags, builds Cabin, clicks its buttons, and then reads the toast, the balance, the
 * flags and the drawable behind imageButton1. The flags come in two sets of four: HELMET, CHEST, T
 * and F, and the same keys with 1 appended. The background changes as each set becomes complete.
 */
package com.quabetro.mines;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.SharedPreferences;

@RunWith(RobolectricTestRunner.class)
public class CabinTest {

	SharedPreferences prefs;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
	}

	/**
	 * Reads the resource that the first button's background was created from, which is how these
	 * tests tell the skins apart.
	 */
	static int skin(Cabin cabin) {
		return shadowOf(cabin.imageButton1.getBackground()).getCreatedFromResId();
	}

	@Test
	public void lastIronItemCompletesTheIronLook() {
		// Three of the four first-set items are owned, so buying the helmet for 450,000,000 leaves
		// a Score of exactly 0 and completes the set.
		prefs.edit().putLong("Score", 450000000).putLong("CHEST", 1).putLong("T", 1).putLong("F", 1).commit();
		Cabin cabin = Robolectric.setupActivity(Cabin.class);
		assertEquals(R.drawable.skin1, skin(cabin));

		cabin.findViewById(R.id.imageButton2).performClick();
		assertEquals("Куплено", ShadowToast.getTextOfLatestToast());
		assertEquals(0, prefs.getLong("Score", -1));
		assertEquals(1, prefs.getLong("HELMET", 0));
		assertEquals(R.drawable.skin2, skin(cabin));

		// After Score is refilled, a second purchase of the same item is refused and charges
		// nothing.
		prefs.edit().putLong("Score", 450000000).commit();
		cabin.findViewById(R.id.imageButton2).performClick();
		assertEquals("Уже куплено", ShadowToast.getTextOfLatestToast());
		assertEquals(450000000, prefs.getLong("Score", 0));
	}

	@Test
	public void diamondItemIsRefusedBeforeTheIronSetIsComplete() {
		// There are enough diamonds but none of the first set, so the second-set helmet is refused
		// before any charge.
		prefs.edit().putLong("Score", 1000000000).commit();
		Cabin cabin = Robolectric.setupActivity(Cabin.class);
		cabin.findViewById(R.id.imageButton6).performClick();
		assertEquals("Ты еще не купил железный", ShadowToast.getTextOfLatestToast());
		assertEquals(1000000000, prefs.getLong("Score", 0));
		assertEquals(0, prefs.getLong("HELMET1", 0));
	}

	@Test
	public void skinClickTellsWhichSetIsMissing() {
		Cabin cabin = Robolectric.setupActivity(Cabin.class);
		cabin.findViewById(R.id.imageButton1).performClick();
		assertEquals("Дракон не испугается такого!Тебе нужен алмазный сэт", ShadowToast.getTextOfLatestToast());
		// Once the first set is owned, the toast shortens to its last sentence.
		prefs.edit().putLong("HELMET", 1).putLong("CHEST", 1).putLong("T", 1).putLong("F", 1).commit();
		cabin.findViewById(R.id.imageButton1).performClick();
		assertEquals("Тебе нужен алмазный сэт", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void opensWithTheDiamondLookWhenAllEightItemsAreOwned() {
		// All eight flags are set before the screen is built, so the look is chosen at build time
		// and not after a purchase.
		prefs.edit().putLong("HELMET", 1).putLong("CHEST", 1).putLong("T", 1).putLong("F", 1)
				.putLong("HELMET1", 1).putLong("CHEST1", 1).putLong("T1", 1).putLong("F1", 1).commit();
		assertEquals(R.drawable.skin3, skin(Robolectric.setupActivity(Cabin.class)));
	}
}
