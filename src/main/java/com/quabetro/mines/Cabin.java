/*
 * Lets the player spend the saved "Score" balance in "GamePrefs" on items, and shows a matching
 * background on imageButton1. onCreate sets up the banner, button touch listeners, typeface and
 * one MediaPlayer, then picks the starting background from the eight stored flags. Each purchase
 * handler works the same way. It asks owned() first, compares Score with a fixed price, commits
 * the reduced Score and then the item flag, plays the sound and recomputes the background. The
 * four z handlers also refuse to charge until all four first-tier flags are set. Every handler
 * reads mGameSettings and mp, so onCreate must have run first.
 */
package com.quabetro.mines;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Shop screen that spends the "Score" balance in "GamePrefs" on two tiers of four items, each
 * stored as a long flag. Owning all four first-tier items ("HELMET", "CHEST", "T", "F") shows
 * skin2 on imageButton1, and owning all four second-tier items shows skin3. An item already
 * owned is not sold again.
 */
public class Cabin extends QuizActivity {
    /**
     * Banner built in onCreate and destroyed in onDestroy.
     */
    private AdView adView;
    /**
     * Kept as a field because the purchase handlers swap its background after a successful buy.
     */
    ImageButton imageButton1;
	/**
	 * Holds "Score" and the eight item flags; assigned in onCreate and read by owned() and every
	 * click handler.
	 */
	public SharedPreferences mGameSettings;
	/**
	 * typeface is loaded from assets in onCreate and applied to textView1 through textView8.
	 */
	Typeface typeface, typeface2;
	/**
	 * A single player created once in onCreate; each handler calls start() on this same clip, and
	 * onDestroy releases it.
	 */
	MediaPlayer mp;
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.cabin);
		   
		   // The banner is created in code and attached to the rel2 layout, so its size and unit
		   // id must be set before loadAd.
		   adView = new AdView(this);
		    adView.setAdSize(AdSize.BANNER);
		    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		    
		    RelativeLayout layout = findViewById(R.id.rel2);
		    
		    layout.addView(adView);
		    
		    // addTestDevice marks the listed devices, including the emulator, as ones that should
		    // receive test ads.
		    AdRequest adRequest = new AdRequest.Builder().
		            addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
		            addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").
		            build();

		    adView.loadAd(adRequest);
		   
	    
	    imageButton1=findViewById(R.id.imageButton1);
		// Each button gets its own listener instance, built with that same button.
		imageButton1.setOnTouchListener(new ButtonHighlighterOnTouchListener(imageButton1));


		String path="fonts/888829.ttf";// путь к файлу со шрифтом
		// Loaded once and shared by all eight text views below, instead of being created per view.
		typeface=Typeface.createFromAsset(getAssets(), path);
		ImageButton imageButton2=findViewById(R.id.imageButton2);
		imageButton2.setOnTouchListener(new ButtonHighlighterOnTouchListener(imageButton2));
		ImageButton imageButton3=findViewById(R.id.imageButton3);
		imageButton3.setOnTouchListener(new ButtonHighlighterOnTouchListener(imageButton3));
		ImageButton imageButton4=findViewById(R.id.imageButton4);
		imageButton4.setOnTouchListener(new ButtonHighlighterOnTouchListener(imageButton4));
		ImageButton imageButton5=findViewById(R.id.imageButton5);
		imageButton5.setOnTouchListener(new ButtonHighlighterOnTouchListener(imageButton5));
		ImageButton imageButton6=findViewById(R.id.imageButton6);
		imageButton6.setOnTouchListener(new ButtonHighlighterOnTouchListener(imageButton6));
		ImageButton imageButton7=findViewById(R.id.imageButton7);
		imageButton7.setOnTouchListener(new ButtonHighlighterOnTouchListener(imageButton7));
		ImageButton imageButton8=findViewById(R.id.imageButton8);
		imageButton8.setOnTouchListener(new ButtonHighlighterOnTouchListener(imageButton8));
		ImageButton imageButton9=findViewById(R.id.imageButton9);
		imageButton9.setOnTouchListener(new ButtonHighlighterOnTouchListener(imageButton9));
// These text views only receive the typeface; nothing else in this class reads or changes them
// afterwards.
final TextView textView1 = findViewById(R.id.textView1);
	    	textView1.setTypeface(typeface);
	final	    	TextView textView2 = findViewById(R.id.textView2);
	    	textView2.setTypeface(typeface);
	final	    	TextView textView3 = findViewById(R.id.textView3);
	    	textView3.setTypeface(typeface);
	final	    	TextView textView4 = findViewById(R.id.textView4);
	    	textView4.setTypeface(typeface);
	final	    	TextView textView5 = findViewById(R.id.textView5);
	    	textView5.setTypeface(typeface);
	final	    	TextView textView6 = findViewById(R.id.textView6);
	    	textView6.setTypeface(typeface);
	final	    	TextView textView7 = findViewById(R.id.textView7);
	    	textView7.setTypeface(typeface);
	final	    	TextView textView8 = findViewById(R.id.textView8);
	    	textView8.setTypeface(typeface);
	               	// This must be assigned before any click can arrive, because owned() and all
	               	// handlers read it without a null check.
	               	mGameSettings = getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
	               	 mp = MediaPlayer.create(getApplicationContext(), R.raw.t); 
		            // Worked value: with 55, log1 = ln(45)/ln(100) ≈ 0.827, so both channels get
		            // about 0.17. A setting of 0 gives volume 0 and 99 gives volume 1.
		            float soundVolume = 55;
		            // logarithmic volume scale
		   		                float log1 = (float)(Math.log(100 - soundVolume) / Math.log(100));
		   		                mp.setVolume(1-log1, 1-log1);
     	               	// On startup the background is chosen as the purchases choose it: skin3 when
     	               	// all four second-tier keys are above 0, else skin2 when all four first-tier
     	               	// keys are, otherwise skin1.
     	               	long curH = mGameSettings.getLong("HELMET", 0);
		                long curC = mGameSettings.getLong("CHEST", 0);
		                long curT = mGameSettings.getLong("T", 0);
		                long curF = mGameSettings.getLong("F", 0);
		                long curH1 = mGameSettings.getLong("HELMET1", 0);
		                long curC1 = mGameSettings.getLong("CHEST1", 0);
		                long curT1 = mGameSettings.getLong("T1", 0);
		                long curF1 = mGameSettings.getLong("F1", 0);
		                // Only a value above 0 counts as owned, and a missing key reads as 0.
		                if (curH1>0&& curC1>0&& curT1>0&& curF1>0)
		                	{imageButton1.setBackgroundResource(R.drawable.skin3);}
		                else if (curH>0&& curC>0&& curT>0&& curF>0)
		                	
		                {imageButton1.setBackgroundResource(R.drawable.skin2);}
		                else{	                	imageButton1.setBackgroundResource(R.drawable.skin1);}


    }	
	@Override
	protected void onDestroy() {
		// The banner is destroyed and the player released before the superclass teardown; mp must
		// not be started after this.
		adView.destroy();
		mp.release();
		super.onDestroy();
	}

	/**
	 * Says «Уже куплено» when the item stored under key is already owned, so a handler sells it
	 * only once.
	 */
	boolean owned(String key) {
		// Any positive long counts as owned, and the handlers only ever store 1. A key that was
		// never written falls back to 0, so the item can still be bought.
		if (mGameSettings.getLong(key, 0) > 0) {
			Toast.makeText(this, "Уже куплено", Toast.LENGTH_SHORT).show();
			return true;
		}
		return false;
	}
	
	/**
	 * Only shows a hint and plays the sound. It never charges Score or writes a flag, and the
	 * message depends only on whether all four first-tier items are owned.
	 */
	public void skinClick(View v) {
	
		long curH = mGameSettings.getLong("HELMET", 0);
        long curC = mGameSettings.getLong("CHEST", 0);
        long curT = mGameSettings.getLong("T", 0);
        long curF = mGameSettings.getLong("F", 0);
        if (curH>0&& curC>0&& curT>0&& curF>0)
        
        
		{ Toast.makeText(this, "Тебе нужен алмазный сэт", Toast.LENGTH_SHORT).show();
		}else{  Toast.makeText(this, "Дракон не испугается такого!Тебе нужен алмазный сэт", Toast.LENGTH_SHORT).show();
		}
		mp.start();
		
	}
	/**
	 * Sells HELMET1 for 1,000,000,000 once all four first-tier flags are set. For example, Score
	 * 1,200,000,000 becomes 200,000,000 and HELMET1 becomes 1.
	 */
	public void z1Click(View v) { 
		if (owned("HELMET1")) return;
		
		long curH = mGameSettings.getLong("HELMET", 0);
        long curC = mGameSettings.getLong("CHEST", 0);
        long curT = mGameSettings.getLong("T", 0);
        long curF = mGameSettings.getLong("F", 0);
        if (curH>0&& curC>0&& curT>0&& curF>0)
        
        
		{  mp.start();
			long curScore = mGameSettings.getLong("Score", 0);
	    	   
	    	   // The check uses >=, so an exact balance is accepted and leaves Score at 0. The
	    	   // stored balance never goes below zero through this path.
	    	   if (curScore >= 1000000000)
	    	    	{
	    		   SharedPreferences.Editor ed = mGameSettings.edit();
	    	    		
	    	    	   // The price is an int literal below Integer.MAX_VALUE, and the subtraction
	    	    	   // runs in long because curScore is long.
	    	    	   ed.putLong("Score", (curScore-(1000000000)));

	    	       // The deduction is committed before the flag is written in a second commit.
	    	       // commit() writes synchronously, so the getLong calls below already see both
	    	       // new values.
	    	       ed.commit();
	    	       Toast.makeText(this, "Куплено", Toast.LENGTH_SHORT).show();
	    	       SharedPreferences.Editor ed2 = mGameSettings.edit();
	   	        	
	    	       ed2.putLong("HELMET1", 1);
	   	       ed2.commit();
	   	   
	    	       
	    	       mp.start();
        	// The first-tier set is known to be complete here, so the only choice is skin3 when
        	// all four second-tier flags are set, else skin2.
        	long curH1 = mGameSettings.getLong("HELMET1", 0);
            long curC1 = mGameSettings.getLong("CHEST1", 0);
            long curT1 = mGameSettings.getLong("T1", 0);
            long curF1 = mGameSettings.getLong("F1", 0);
            if (curH1>0&& curC1>0&& curT1>0&& curF1>0)
            	{imageButton1.setBackgroundResource(R.drawable.skin3); }
            else{	imageButton1.setBackgroundResource(R.drawable.skin2); }
	    	    }
	    	   else{
	    	   Toast.makeText(this, "Не хватает алмазов", Toast.LENGTH_SHORT).show();
	    	   }

		}else{Toast.makeText(this, "Ты еще не купил железный", Toast.LENGTH_LONG).show();}

}

	/**
	 * Same flow as z1Click, but it sells CHEST1 for 1,600,000,000. For example, Score
	 * 2,000,000,000 leaves 400,000,000.
	 */
	public void z2Click(View v) { 
		if (owned("CHEST1")) return;

		long curH = mGameSettings.getLong("HELMET", 0);
        long curC = mGameSettings.getLong("CHEST", 0);
        long curT = mGameSettings.getLong("T", 0);
        long curF = mGameSettings.getLong("F", 0);
        if (curH>0&& curC>0&& curT>0&& curF>0)
        
	{      mp.start();
		long curScore = mGameSettings.getLong("Score", 0);
	    	   
	    	   // 1,600,000,000 is still below Integer.MAX_VALUE (2,147,483,647), so the int
	    	   // literal is exact before it is widened for the long comparison.
	    	   if (curScore >= 1600000000)
	    	    	{
	    		   SharedPreferences.Editor ed = mGameSettings.edit();
	    	    		
	    	    	   ed.putLong("Score", (curScore-(1600000000)));

	    	       ed.commit();
	    	       Toast.makeText(this, "Куплено", Toast.LENGTH_SHORT).show();
	    	       SharedPreferences.Editor ed2 = mGameSettings.edit();
	   	        	
	    	       ed2.putLong("CHEST1", 1);
	   	       ed2.commit();
	   	    mp.start();
	    	   long curH1 = mGameSettings.getLong("HELMET1", 0);
               long curC1 = mGameSettings.getLong("CHEST1", 0);
               long curT1 = mGameSettings.getLong("T1", 0);
               long curF1 = mGameSettings.getLong("F1", 0);
               if (curH1>0&& curC1>0&& curT1>0&& curF1>0)
            	   {imageButton1.setBackgroundResource(R.drawable.skin3);	}
               else{	imageButton1.setBackgroundResource(R.drawable.skin2);}	
	    	  
	    	    }
	    	   else{
	    	   Toast.makeText(this, "Не хватает алмазов", Toast.LENGTH_SHORT).show();
	    	   }

	}else{Toast.makeText(this, "Ты еще не купил железный", Toast.LENGTH_LONG).show();}

}
	/**
	 * Same flow as z1Click for T1 at 1,300,000,000.
	 */
	public void z3Click(View v) { 
		if (owned("T1")) return;

		long curH = mGameSettings.getLong("HELMET", 0);
        long curC = mGameSettings.getLong("CHEST", 0);
        long curT = mGameSettings.getLong("T", 0);
        long curF = mGameSettings.getLong("F", 0);
        if (curH>0&& curC>0&& curT>0&& curF>0)
        
	{       mp.start();
		long curScore = mGameSettings.getLong("Score", 0);
	    	   
	    	   // A balance of exactly 1,300,000,000 passes and leaves Score at 0.
	    	   if (curScore >= 1300000000)
	    	    	{
	    		   SharedPreferences.Editor ed = mGameSettings.edit();
	    	    		
	    	    	   ed.putLong("Score", (curScore-(1300000000)));

	    	       ed.commit();
	    	       Toast.makeText(this, "Куплено", Toast.LENGTH_SHORT).show();
	    	       SharedPreferences.Editor ed2 = mGameSettings.edit();
	   	        	
	    	       ed2.putLong("T1", 1);
	   	       ed2.commit();
	   	    mp.start();
	    	   long curH1 = mGameSettings.getLong("HELMET1", 0);
               long curC1 = mGameSettings.getLong("CHEST1", 0);
               long curT1 = mGameSettings.getLong("T1", 0);
               long curF1 = mGameSettings.getLong("F1", 0);
               if (curH1>0&& curC1>0&& curT1>0&& curF1>0)
            	   {imageButton1.setBackgroundResource(R.drawable.skin3);	}
               else{	imageButton1.setBackgroundResource(R.drawable.skin2);}	
	    	  
	    	    }
	    	   else{
	    	   Toast.makeText(this, "Не хватает алмазов", Toast.LENGTH_SHORT).show();
	    	   }

	}else{Toast.makeText(this, "Ты еще не купил железный", Toast.LENGTH_LONG).show();}

}
	/**
	 * Same flow as z1Click for F1 at 1,000,000,000. Buying the whole second tier costs
	 * 4,900,000,000 in total.
	 */
	public void z4Click(View v) { 
		if (owned("F1")) return;

		long curH = mGameSettings.getLong("HELMET", 0);
        long curC = mGameSettings.getLong("CHEST", 0);
        long curT = mGameSettings.getLong("T", 0);
        long curF = mGameSettings.getLong("F", 0);
        // Without all four first-tier flags, the handler shows a long toast and neither the sound
        // nor any write happens.
        if (curH>0&& curC>0&& curT>0&& curF>0)
        
	{    mp.start();
		long curScore = mGameSettings.getLong("Score", 0);
	    	   
	    	   if (curScore >= 1000000000)
	    	    	{
	    		   SharedPreferences.Editor ed = mGameSettings.edit();
	    	    		
	    	    	   ed.putLong("Score", (curScore-(1000000000)));

	    	       ed.commit();
	    	       Toast.makeText(this, "Куплено", Toast.LENGTH_SHORT).show();
	    	       SharedPreferences.Editor ed2 = mGameSettings.edit();
	   	        	
	    	       ed2.putLong("F1", 1);
	   	       ed2.commit();
	   	    mp.start();
	    	   long curH1 = mGameSettings.getLong("HELMET1", 0);
               long curC1 = mGameSettings.getLong("CHEST1", 0);
               long curT1 = mGameSettings.getLong("T1", 0);
               long curF1 = mGameSettings.getLong("F1", 0);
               if (curH1>0&& curC1>0&& curT1>0&& curF1>0)
            	   {imageButton1.setBackgroundResource(R.drawable.skin3); }
               else{imageButton1.setBackgroundResource(R.drawable.skin2); }
	    	   
	    	    }
	    	   else{
	    	   Toast.makeText(this, "Не хватает алмазов", Toast.LENGTH_SHORT).show();
	    	   }

	}else{Toast.makeText(this, "Ты еще не купил железный", Toast.LENGTH_LONG).show();}

}
	/**
	 * First-tier purchase with no prerequisite: it sells HELMET for 450,000,000. For example,
	 * Score 500,000,000 becomes 50,000,000.
	 */
	public void helmetClick(View v) {
		if (owned("HELMET")) return;
		long curScore = mGameSettings.getLong("Score", 0);
    	   
    	   if (curScore >= 450000000)
    	    	{
    		   SharedPreferences.Editor ed = mGameSettings.edit();
    	    		
    	    	   ed.putLong("Score", (curScore-(450000000)));

    	       ed.commit();
    	       Toast.makeText(this, "Куплено", Toast.LENGTH_SHORT).show();
    	       SharedPreferences.Editor ed2 = mGameSettings.edit();
   	        	
    	       ed2.putLong("HELMET", 1);
   	       ed2.commit();
   	    mp.start();
    	   long curH = mGameSettings.getLong("HELMET", 0);
           long curC = mGameSettings.getLong("CHEST", 0);
           long curT = mGameSettings.getLong("T", 0);
           long curF = mGameSettings.getLong("F", 0);
           // After any first-tier buy, the background is recomputed from the first-tier flags
           // alone: skin2 once all four are owned, otherwise skin1.
           if (curH>0&& curC>0&& curT>0&& curF>0)
        	   {imageButton1.setBackgroundResource(R.drawable.skin2); }
           else{imageButton1.setBackgroundResource(R.drawable.skin1); }
    	   
    	    }
    	   else{
    	   Toast.makeText(this, "Не хватает алмазов", Toast.LENGTH_SHORT).show();
    	   }

}
	
	/**
	 * First-tier purchase of CHEST for 600,000,000, following the same steps as helmetClick.
	 */
	public void chestClick(View v) { 
		if (owned("CHEST")) return;

		long curScore = mGameSettings.getLong("Score", 0);
	    	   
	    	   // A balance below 600,000,000 leaves preferences untouched and only shows a toast.
	    	   if (curScore >= 600000000)
	    	    	{
	    		   SharedPreferences.Editor ed = mGameSettings.edit();
	    	    		
	    	    	   ed.putLong("Score", (curScore-(600000000)));

	    	       ed.commit();
	    	       Toast.makeText(this, "Куплено", Toast.LENGTH_SHORT).show();
	    	       SharedPreferences.Editor ed2 = mGameSettings.edit();
	   	        	
	    	       ed2.putLong("CHEST", 1);
	   	       ed2.commit();
	   	    mp.start();
	    	   long curH = mGameSettings.getLong("HELMET", 0);
	           long curC = mGameSettings.getLong("CHEST", 0);
	           long curT = mGameSettings.getLong("T", 0);
	           long curF = mGameSettings.getLong("F", 0);
	           if (curH>0&& curC>0&& curT>0&& curF>0)
	        	   {imageButton1.setBackgroundResource(R.drawable.skin2); }
	           else{imageButton1.setBackgroundResource(R.drawable.skin1); }
	    	   
	    	    }
	    	   else{
	    	   Toast.makeText(this, "Не хватает алмазов", Toast.LENGTH_SHORT).show();
	    	   }

	}
	/**
	 * First-tier purchase of T for 550,000,000, following the same steps as helmetClick.
	 */
	public void tClick(View v) { 
		if (owned("T")) return;

		long curScore = mGameSettings.getLong("Score", 0);
	    	   
	    	   if (curScore >= 550000000)
	    	    	{
	    		   SharedPreferences.Editor ed = mGameSettings.edit();
	    	    		
	    	    	   ed.putLong("Score", (curScore-(550000000)));

	    	       ed.commit();
	    	       Toast.makeText(this, "Куплено", Toast.LENGTH_SHORT).show();
	    	       SharedPreferences.Editor ed2 = mGameSettings.edit();
	   	        	
	    	       ed2.putLong("T", 1);
	   	       ed2.commit();
	   	    // The sound plays only after both commits here, unlike the z handlers, which start it
	   	    // before the balance check.
	   	    mp.start();
	    	   long curH = mGameSettings.getLong("HELMET", 0);
	           long curC = mGameSettings.getLong("CHEST", 0);
	           long curT = mGameSettings.getLong("T", 0);
	           long curF = mGameSettings.getLong("F", 0);
	           if (curH>0&& curC>0&& curT>0&& curF>0)
	        	   {imageButton1.setBackgroundResource(R.drawable.skin2); }
	           else{imageButton1.setBackgroundResource(R.drawable.skin1); }
	    	   
	    	    }
	    	   else{
	    	   Toast.makeText(this, "Не хватает алмазов", Toast.LENGTH_SHORT).show();
	    	   }

	}
	/**
	 * First-tier purchase of F for 450,000,000. The whole first tier costs 2,050,000,000 in total.
	 */
	public void fClick(View v) { 
		if (owned("F")) return;

		long curScore = mGameSettings.getLong("Score", 0);
	    	   
	    	   if (curScore >= 450000000)
	    	    	{
	    		   SharedPreferences.Editor ed = mGameSettings.edit();
	    	    		
	    	    	   ed.putLong("Score", (curScore-(450000000)));

	    	       ed.commit();
	    	       Toast.makeText(this, "Куплено", Toast.LENGTH_SHORT).show();
	    	       SharedPreferences.Editor ed2 = mGameSettings.edit();
	   	        	
	    	       ed2.putLong("F", 1);
	   	       ed2.commit();
	   	    mp.start();
	    	   long curH = mGameSettings.getLong("HELMET", 0);
	           long curC = mGameSettings.getLong("CHEST", 0);
	           long curT = mGameSettings.getLong("T", 0);
	           long curF = mGameSettings.getLong("F", 0);
	           // The fourth first-tier purchase, in any order, is the one that switches
	           // imageButton1 to skin2.
	           if (curH>0&& curC>0&& curT>0&& curF>0)
	        	   {imageButton1.setBackgroundResource(R.drawable.skin2); }
	           else{imageButton1.setBackgroundResource(R.drawable.skin1); } 
	    	   
	    	    }
	    	   else{
	    	   Toast.makeText(this, "Не хватает алмазов", Toast.LENGTH_SHORT).show();
	    	   }

	}
	    
}
