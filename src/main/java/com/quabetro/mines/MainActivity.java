/*
 * Runs an idle diamond-mining screen whose game state lives entirely in the GamePrefs shared
 * preferences, which are read and written afresh on each action rather than cached in fields. A
 * handler loop started in onCreate adds the stored GPM to the stored Score about every 1.1 seconds
 * and shows both numbers in two text switchers. Many of the click handlers spend Score to raise
 * GPM (or Farm), usually playing a short sound on success and showing a shortage toast otherwise.
 * Several handlers first roll a random number to sometimes show the preloaded interstitial ad, and
 * a few open other activities. Farm is cashed in separately by gain, and onDestroy stops the tick
 * loop and releases the sound player.
 */
package com.quabetro.mines;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends QuizActivity {

	public int amount = 0;
	public TextSwitcher gold;
	public TextSwitcher gpm;
	/**
	 * The tick and each handler read Score and GPM from here at the moment of use, so a value
	 * committed by one step is seen by the next without any in-memory copy.
	 */
	public SharedPreferences mGameSettings;

	private InterstitialAd interstitial;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		// The keys used here are Score, GPM, Farm, HELMET1, CHEST1, T1 and
		// F1, all stored as longs that default to 0.
		mGameSettings = getSharedPreferences("GamePrefs", MODE_PRIVATE);

		// Инициализация промежуточной рекламы для главного экрана.
		interstitial = new InterstitialAd(this);
		// One interstitial object serves the whole screen; each random hit below shows it and then
		// loads a new request into it, so a later hit has an ad to show.
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		String fontPath = "fonts/888829.ttf";
		
		// The typeface is kept in a field and reused for the two header labels; the switcher
		// factories load it again for their own views.
		typeface = Typeface.createFromAsset(getAssets(), fontPath);

		TextView mTextView = findViewById(R.id.textView2);
		mTextView.setTypeface(typeface);
		
		TextView gold_text = findViewById(R.id.textView3);
		gold_text.setTypeface(typeface);
		
		ImageButton gpmb = findViewById(R.id.imageButton1);
		gpm = findViewById(R.id.gpm);
		// setFactory makes the switcher build its child TextViews right away, and the tick's
		// setCurrentText later fills them.
		gpm.setFactory(new MyTextSwitcherFactoryGPM());
		
		gold = findViewById(R.id.gold);
		gold.setFactory(new MyTextSwitcherFactory2());

		gpmb.setOnTouchListener(new ButtonHighlighterOnTouchListener(gpmb));

		mp = MediaPlayer.create(getApplicationContext(), R.raw.dssound);
		// With log(65)/log(100) ≈ 0.906, the volume set next is 1 - 0.906 ≈ 0.094 on each channel,
		// which makes the purchase sound quiet.
		float log1 = (float) (Math.log(100 - 35) / Math.log(100));
		mp.setVolume(1 - log1, 1 - log1);
		

		startTime = SystemClock.uptimeMillis();
		// The first tick comes about 1.5 s after creation, and each later tick reschedules itself
		// 1111 ms ahead, so Score starts growing without any click.
		customHandler.postDelayed(updateTimer, 1499);

		
		// The click handlers declare their own local randomNumber, which hides this field, so the
		// value set here is not the one they test.
		randomNumber = 1;
		
		

}
	
	@Override
	protected void onDestroy() {
		// The tick loop ends with its screen, so a recreated screen runs only its own loop.
		customHandler.removeCallbacks(updateTimer);
		// Frees the player's playback resources before the activity finishes tearing down.
		mp.release();
		super.onDestroy();
	}
	
	/**
	 * данные для золота на секунду и счетчик
	 */
	public class MyTextSwitcherFactory2 implements ViewSwitcher.ViewFactory {

		@Override
		public View makeView() {

			// Inflated with the switcher as parent but not attached, so the layout params from
			// gold_switcher_view apply while the switcher adds the view itself.
			LayoutInflater inflater = LayoutInflater
					.from(getApplicationContext());
			TextView t = (TextView) inflater. inflate(R.layout.gold_switcher_view,
					gold, false);
			t.setTextColor(getResources().getColor(R.color.green_color2));
			String fontPath = "fonts/888829.ttf";
			typeface = Typeface.createFromAsset(getAssets(), fontPath);
			// Only the gold counter is shrunk to 12 sp; the GPM switcher's views keep the size set
			// in the layout.
			t.setTextSize(12);
			t.setTypeface(typeface);
	

			return t;
		}

	}
	
	/**
	 * Builds the GPM switcher's views the same way as the gold factory, but without changing the
	 * text size.
	 */
	public class MyTextSwitcherFactoryGPM implements ViewSwitcher.ViewFactory {

		@Override
		public View makeView() {

			LayoutInflater inflater = LayoutInflater
					.from(getApplicationContext());
			TextView t = (TextView) inflater. inflate(R.layout.gold_switcher_view,
					gpm, false);
			t.setTextColor(getResources().getColor(R.color.green_color2));
			String fontPath = "fonts/888829.ttf";
			typeface = Typeface.createFromAsset(getAssets(), fontPath);

			t.setTypeface(typeface);
			
			
			return t;
		}

	}
	
	MediaPlayer mp;
	int randomNumber;
	Typeface typeface;
	
	/**
	 * ивентный таймер обновления
	 */
	
	private long startTime = 0L;

	/**
	 * Created while the activity is constructed, so it posts to the main thread's looper, where
	 * the click handlers also run; the tick's read-then-write of Score therefore never interleaves
	 * with a purchase.
	 */
	private Handler customHandler = new Handler();

	long timeInMilliseconds = 0L;

	long timeSwapBuff = 	0L;

	long updatedTime = 0L;

	/**
	 * Runs on the handler's looper, not on a separate thread.
	 */
	private Runnable updateTimer = new Runnable() {

		public void run() {

			// Elapsed uptime since onCreate is recorded, plus timeSwapBuff, in updatedTime; the
			// amount added below does not depend on it, so a late tick still adds exactly one GPM.
			timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

			updatedTime = timeSwapBuff + timeInMilliseconds;

			SharedPreferences.Editor editor = mGameSettings.edit();
			final long curGPM = mGameSettings.getLong("GPM", 0);
			final long curScore = mGameSettings.getLong("Score", 0);
			// Example: Score 70 and GPM 3 store 73, and commit writes synchronously, so the next
			// tick or click reads 73.
			editor.putLong("Score", curScore + curGPM);
			editor.commit();

			// setCurrentText replaces the shown text without animating, and the gold switcher
			// shows the total that was just committed.
			gpm.setCurrentText(String.valueOf(curGPM));
			gold.setCurrentText(String.valueOf(curScore + curGPM));

			
			// Rescheduling from inside run keeps the loop alive until onDestroy removes it.
			customHandler.postDelayed(this, 1111);
		}

	};
	
	/**
	 * Spends 50 Score for +1 GPM. The purchase pattern shared by the handlers below is: read
	 * Score, test it against the price, write Score minus price and GPM plus the gain in one
	 * commit, then play the sound. Example: Score 120 and GPM 0 become 70 and 1. Below the price
	 * nothing is written, and a toast says there are not enough diamonds.
	 */
	public void flaskaClick (View view) {
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		// Exactly 50 is enough, so Score may reach 0 but never goes negative through this path.
		if (curScore >= 50) {
			editor.putLong("Score", curScore - 50);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 1);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 500 for +4 GPM.
	 */
	public void voidClick (View view) {
		
		// Math.random()*18 floors to 0..17, so 10 comes up on about 1 click in 18, before and
		// independently of whether the purchase succeeds.
		int randomNumber = (int) (Math.random() * 18) ;
		if (randomNumber == 10) {
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
		
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 500) {
			editor.putLong("Score", curScore - 500);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 4);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 100 for +2 GPM, with the same 1-in-18 ad roll.
	 */
	public void wardClick (View view) {
		
		int randomNumber = (int) (Math.random() * 18) ;
		if (randomNumber == 10) {
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
		
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 100) {
			editor.putLong("Score", curScore - 100);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 2);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 300 for +3 GPM.
	 */
	public void spiderClick (View view) {
		
		int randomNumber = (int) (Math.random() * 18) ;
		if (randomNumber == 10) {
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
		
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 300) {
			editor.putLong("Score", curScore - 300);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 3);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 40000 for +800 GPM.
	 */
	public void shkolnClick (View view) {
	
		int randomNumber = (int) (Math.random() * 18) ;
		if (randomNumber == 10) {
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 40000) {
			editor.putLong("Score", curScore - 40000);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 800);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 20000 for +300 GPM, with no ad roll.
	 */
	public void miderClick (View view) {
		
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 20000) {
			editor.putLong("Score", curScore - 20000);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 300);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 3000 for +10 GPM.
	 */
	public void invokerClick (View view) {
	
		int randomNumber = (int) (Math.random() * 18) ;
		if (randomNumber == 10) {
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
		
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 3000) {
			editor.putLong("Score", curScore - 3000);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 10);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 100000 for +2000 GPM, with no ad roll.
	 */
	public void dobitSouznika (View view) {
		
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 100000) {
			editor.putLong("Score", curScore - 100000);
			
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 2000);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 400000 for +5000 GPM; here the sound starts before the commit, which does not change
	 * what is stored.
	 */
	public void do322 (View view) {
		
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 400000) {
			editor.putLong("Score", curScore - 400000);
			mp.start();
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 5000);
			editor.commit();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 6000 for +40 GPM.
	 */
	public void doSouznik (View view) {
		
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 6000) {
			editor.putLong("Score", curScore - 6000);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 40);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Spends 1,000,000 to raise Farm by 1000 instead of GPM; the tick never reads Farm, so this
	 * pays out only through gain.
	 */
	public void doSnesti (View view) {
		
		int randomNumber = (int) (Math.random() * 18) ;
		if (randomNumber == 10) {
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
		
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 1000000) {
			editor.putLong("Score", curScore - 1000000);
			final long curFarm = mGameSettings.getLong("Farm", 0);
			editor.putLong("Farm", curFarm + 1000);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 1,500,000 for +1000 GPM.
	 */
	public void doDread (View view) {
		
		final long curScore = mGameSettings.getLong("Score", 0); 
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 1500000) {
			editor.putLong("Score", curScore - 1500000);
		final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 1000);
			editor.commit();
					mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 10000 for +100 GPM, with the 1-in-18 ad roll.
	 */
	public void doAegis (View view) {
		int randomNumber = (int) (Math.random() * 18) ;
		if (randomNumber == 10) {
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}

		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 10000) {
			editor.putLong("Score", curScore - 10000);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 100);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Needs 1,000,000,000 Score and a positive value under each of HELMET1, CHEST1, T1 and F1;
	 * none of these four keys is written in this class.
	 */
	public void dragonClick (View view) {

		final long curScore = mGameSettings.getLong("Score", 0);
		// The int literal 1000000000 is below Integer.MAX_VALUE and is widened to long in the
		// comparison and the subtraction, so no overflow occurs.
		if (curScore >= 1000000000) {
		
		SharedPreferences.Editor editor = mGameSettings.edit();
		// This deduction waits uncommitted in the editor; only the branch with all four items
		// commits it, so without them Score is left as it was and a toast says the player is not
		// yet experienced enough.
		editor.putLong("Score", curScore - 1000000000);
		final long curH1 = mGameSettings.getLong("HELMET1", 0);
		final long curC1 = mGameSettings.getLong("CHEST1", 0);
		final long curT1 = mGameSettings.getLong("T1", 0);
		final long curF1 = mGameSettings.getLong("F1", 0);
		if (curH1 > 0 && curC1 > 0 && curT1 > 0 && curF1 > 0) {
			Toast.makeText(this, 
	                "Ты смог убить Дракона! Ты опытный игрок", 
	                Toast.LENGTH_LONG).show();
			final long curGPM = mGameSettings.getLong("GPM", 0);
			// Success adds 11111 GPM together with the 1,000,000,000 deduction in one commit, and
			// no sound is played.
			editor.putLong("GPM", curGPM + 11111);
			editor.commit();
		} else Toast.makeText(this, 
                "Ты еще не настолько опытен чтобы убить Дракона Кря", 
                Toast.LENGTH_SHORT).show();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 1,000,000 for +10000 GPM.
	 */
	public void do1 (View view) {
		
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 1000000) {
			editor.putLong("Score", curScore - 1000000);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 10000);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 10,000,000 for +100000 GPM.
	 */
	public void do2 (View view) {
		
		final long curScore = mGameSettings.getLong("Score", 0); 
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 10000000) {
			editor.putLong("Score", curScore - 10000000);
			
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 100000);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 30,000,000 for +200000 GPM.
	 */
	public void do3 (View view) {
		
		final long curScore = mGameSettings.getLong("Score", 0); 
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 30000000) {
			editor.putLong("Score", curScore - 30000000);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 200000);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 50,000,000 for +500000 GPM.
	 */
	public void do4 (View view) {
	
		final long curScore = mGameSettings.getLong("Score", 0); 
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 50000000) {
			editor.putLong("Score", curScore - 50000000);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 500000);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 100,000,000 for +500000 GPM.
	 */
	public void do5 (View view) {
		
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 100000000) {
			editor.putLong("Score", curScore - 100000000);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 500000);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 1000 for +6 GPM; this ad roll spans 0..19, so the ad shows on about 1 click in 20.
	 */
	public void zombClick (View view) {
		
		int randomNumber = (int) (Math.random() * 20) ;
		if (randomNumber == 10) {
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 1000) {
			editor.putLong("Score", curScore - 1000);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 6);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 150,000,000 for +745000 GPM, with the 1-in-20 ad roll.
	 */
	public void herobClick (View view) {
		
		int randomNumber = (int) (Math.random() * 20) ;
		if (randomNumber == 10) {
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
		
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 150000000) {
			editor.putLong("Score", curScore - 150000000);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 745000);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Price 200,000,000 for +1,000,000 GPM.
	 */
	public void dogClick (View view) {
		
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		if (curScore >= 200000000) {
			editor.putLong("Score", curScore - 200000000);
			final long curGPM = mGameSettings.getLong("GPM", 0);
			editor.putLong("GPM", curGPM + 1000000);
			editor.commit();
			mp.start();
		} else Toast.makeText(this, 
                "Не хватает алмазов", 
                Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The ad roll does not stop navigation: BetActivity opens on every click, with or without the
	 * ad.
	 */
	public void kasinoClick (View view){
		
		int randomNumber = (int) (Math.random() * 18) ;
		if (randomNumber == 10) {
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		} 
		
		Intent intent = new Intent(this, BetActivity.class);
		startActivity(intent);
	}
	
	public void goRG (View view) {
	
	}
	
	/**
	 * Like kasinoClick, this always opens Cabin after the 1-in-18 ad roll.
	 */
	public void steveClick (View view) {
		int randomNumber = (int) (Math.random() * 18) ;
		if (randomNumber == 10) {
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		} 
		Intent intent = new Intent(this, Cabin.class);
		startActivity(intent);
	}
	
	/**
	 * кнопка фарм и сбор добытого
	 */
	public void gain(View view) {
		
		// Collects Farm into Score, or grants the first Farm point when Farm is below 1. The
		// unconditional Score write after the branch runs last, so the stored Score is always
		// curScore + curFarm. Example: Farm 0 and Score 40 end as Farm 1 and Score 40; Farm 1000
		// and Score 40 end as Score 1040 with Farm unchanged.
		final long curScore = mGameSettings.getLong("Score", 0);
		SharedPreferences.Editor editor = mGameSettings.edit();
		
		final long curFarm = mGameSettings.getLong("Farm", 0);
		if (curFarm < 1) editor.putLong("Farm", curFarm + 1 );
		else  editor.putLong("Score", curScore + curFarm );
		
		editor.putLong("Score", curScore + curFarm );
		editor.commit();	
	}
	/**
	 * Ссылки на другие активити из менюшки
	 */
	
	public void goCasino (View view) {
		// Here the ad and the navigation exclude each other: on the 1-in-20 hit only the ad is
		// shown and BetActivity is not opened.
		int randomNumber = (int) (Math.random() * 20) ;
		if (randomNumber == 10) {
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		} else {
		Intent intent = new Intent(this, BetActivity.class);
		startActivity(intent);
		}
	}
	
	/**
	 * Uses the same either-or roll as goCasino and also opens BetActivity.
	 */
	public void rockClick(View view) {
		int randomNumber = (int) (Math.random() * 20) ;
		if (randomNumber == 10) {
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}  else {
		Intent intent = new Intent(this, BetActivity.class);
		startActivity(intent);
		}
	}
	
	/**
	 * Only checks that Score is at least 1,000,000 before opening the quiz; nothing is deducted.
	 */
	public void qvClick(View view) {
		final long curScore = mGameSettings.getLong("Score", 0); 
		if (curScore >= 1000000) {
		Intent intent = new Intent(this,QuizGame1Activity.class);
		startActivity(intent);
		} else {
			Toast.makeText(this, "Накопи больше алмазов для викторины", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Either-or roll: on about 1 click in 20 only the ad shows, and otherwise JokesActivity opens.
	 */
	public void jokesClick(View view) {
		int randomNumber = (int) (Math.random() * 20) ;
		if (randomNumber == 10) {
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}  else {		
		Intent intent = new Intent(this, JokesActivity.class);
		startActivity(intent);
	}
}
}
