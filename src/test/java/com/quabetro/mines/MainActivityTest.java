/*
 * Exercises MainActivity under Robolectric against the "GamePrefs" file, whose Score, GPM, Farm
 * and item flags the screen reads and writes. start seeds Score and builds the screen. startedBy
 * repeats a tap until some screen starts, because a tap can show an ad instead. The tests cover
 * the timer that adds GPM to Score and stops once the screen is destroyed, the mine button, priced
 * purchases, the dragon's item gate, and which screens the buttons open.
 */
package com.quabetro.mines;

import static com.quabetro.mines.Views.shown;
import static com.quabetro.mines.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	SharedPreferences prefs;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
	}

	MainActivity start(long score) {
		// Score is committed before the activity is built, so the screen's first read already sees
		// it.
		prefs.edit().putLong("Score", score).commit();
		return Robolectric.setupActivity(MainActivity.class);
	}

	/** Taps until a screen starts: some buttons show an ad instead, about 1 tap in 20. */
	static String startedBy(MainActivity activity, String text) {
		// With about 1 tap in 20 showing an ad, all 100 tries missing is vanishingly unlikely;
		// null means that no screen started in any of them.
		for (int i = 0; i < 100; i++) {
			withText(activity, text).performClick();
			// getNextStartedActivity removes the intent it returns, so an intent from one test
			// step is not seen again.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null) return intent.getComponent().getClassName();
		}
		return null;
	}

	@Test
	public void launcherStartsTheTimerThatAddsGpmToScore() {
		prefs.edit().putLong("Score", 100).putLong("GPM", 4).commit();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.quabetro.mines");
		// The package's launch intent must resolve to MainActivity.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		MainActivity activity = controller.get();

		// 1.5 s of main-looper time lets the timer add GPM once, giving 100 + 4 = 104, which is
		// both saved and shown in gold.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(104, prefs.getLong("Score", 0));
		assertEquals("104", shown(activity.gold));
		assertEquals("4", shown(activity.gpm));

		// A destroyed screen (left, or rotated and built again) adds nothing more.
		controller.pause().stop().destroy();
		// If the timer outlived destroy, another 3 s would add more ticks, so a Score that stays
		// at 104 shows the timer stopped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(104, prefs.getLong("Score", 0));
	}

	@Test
	public void gainOpensTheMineThenCollectsFarm() {
		MainActivity activity = start(5);
		View mine = activity.findViewById(R.id.imageButton1);
		// The first tap sets Farm to 1 and pays nothing, and each later tap adds Farm to Score: 5
		// + 1 + 1 = 7.
		mine.performClick();
		assertEquals(1, prefs.getLong("Farm", 0));
		assertEquals(5, prefs.getLong("Score", 0));
		mine.performClick();
		mine.performClick();
		assertEquals(7, prefs.getLong("Score", 0));
	}

	@Test
	public void purchaseSpendsExactlyItsCostOrOnlyTellsThatDiamondsLack() {
		// 49 is one short of this item's cost of 50, so only the toast appears and nothing
		// changes.
		MainActivity activity = start(49);
		withText(activity, "Фляжка").performClick();
		assertEquals("Не хватает алмазов", ShadowToast.getTextOfLatestToast());
		assertEquals(49, prefs.getLong("Score", 0));
		assertEquals(0, prefs.getLong("GPM", 0));

		prefs.edit().putLong("Score", 50).commit();
		withText(activity, "Фляжка").performClick();
		// With exactly 50, the purchase leaves 0, adds 1 GPM and starts its sound.
		assertEquals(0, prefs.getLong("Score", -1));
		assertEquals(1, prefs.getLong("GPM", 0));
		assertTrue(activity.mp.isPlaying());

		prefs.edit().putLong("Score", 1000000).commit();
		withText(activity, "Снести").performClick();
		assertEquals(0, prefs.getLong("Score", -1));
		// A balance of 1,000,000 is spent in full here and sets Farm to 1000.
		assertEquals(1000, prefs.getLong("Farm", 0));

		prefs.edit().putLong("Score", 200000000).commit();
		withText(activity, "Собака").performClick();
		assertEquals(0, prefs.getLong("Score", -1));
		// 1 GPM from the flask plus 1,000,000 from this item gives 1,000,001, which shows that
		// purchases add to GPM and do not replace it.
		assertEquals(1000001, prefs.getLong("GPM", 0));
	}

	@Test
	public void dragonNeedsTheFourSecondTierItems() {
		// Score alone is not enough: without the four second-set flags the dragon is refused and
		// nothing is charged.
		MainActivity activity = start(1000000000);
		withText(activity, "Дракон").performClick();
		assertEquals("Ты еще не настолько опытен чтобы убить Дракона Кря", ShadowToast.getTextOfLatestToast());
		assertEquals(1000000000, prefs.getLong("Score", 0));
		assertEquals(0, prefs.getLong("GPM", 0));

		prefs.edit().putLong("HELMET1", 1).putLong("CHEST1", 1).putLong("T1", 1).putLong("F1", 1).commit();
		withText(activity, "Дракон").performClick();
		assertEquals("Ты смог убить Дракона! Ты опытный игрок", ShadowToast.getTextOfLatestToast());
		assertEquals(0, prefs.getLong("Score", -1));
		// Once the flags are set, the dragon spends the whole 1,000,000,000 and adds 11111 GPM.
		assertEquals(11111, prefs.getLong("GPM", 0));
	}

	@Test
	public void screenButtonsStartTheScreensThatTheManifestDeclares() {
		// An activity that the manifest does not declare now fails to start.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// 999,999 keeps the quiz locked and 1,000,000 unlocks it, which puts the threshold at
		// exactly one million.
		MainActivity activity = start(999999);
		assertEquals(BetActivity.class.getName(), startedBy(activity, "Казино"));
		assertEquals(BetActivity.class.getName(), startedBy(activity, "Испытать удачу"));
		assertEquals(BetActivity.class.getName(), startedBy(activity, "Сундуки"));
		assertEquals(Cabin.class.getName(), startedBy(activity, "Хижина Стива"));
		assertEquals(JokesActivity.class.getName(), startedBy(activity, "Анекдоты"));

		withText(activity, "Викторина").performClick();
		// The locked quiz button is checked on a single tap: it starts no screen and only shows a
		// toast.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Накопи больше алмазов для викторины", ShadowToast.getTextOfLatestToast());
		prefs.edit().putLong("Score", 1000000).commit();
		assertEquals(QuizGame1Activity.class.getName(), startedBy(activity, "Викторина"));
	}
}
