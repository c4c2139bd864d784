/*
 * Runs a chest-betting screen where four handlers each stake 10,000,000 from a saved "Score" long.
 * On a random draw, each handler either adds a fixed prize or removes the stake. onCreate must run
 * first, because it sets up the layout, the banner ad, the chest buttons, the "GamePrefs"
 * preferences and the message switcher that the handlers use. Every handler reads the score, plays
 * a short sound only when the stake is affordable, saves the new score with commit(), then shows
 * and fades in a result text. The inner factory builds the switcher's text views, and onDestroy
 * releases the ad.
 */
package com.quabetro.mines;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Lets the player spend diamonds to open chests, maintains a score
 **/
public class BetActivity extends QuizActivity {
    /**
     * Created and attached to the rel2 layout in onCreate and destroyed in onDestroy.
     */
    private AdView         adView;
    public  SharedPreferences mGameSettings;

    /**
     * Each handler changes the image of one chest: allianceClick uses 1, naviClick 2, roxClick 3
     * and vpClick 4.
     */
    ImageButton imageButton1, imageButton2, imageButton3, imageButton4;


    /**
     * Shows the outcome of each click, using views built by MyTextSwitcherFactory3.
     */
    public TextSwitcher switchMessage;

    /**
     * typeface styles the title, while typeface2 is reassigned every time the factory makes a
     * view.
     */
    Typeface typeface;
    Typeface typeface2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chests);


        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        RelativeLayout layout = findViewById(R.id.rel2);


        layout.addView(adView);


        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
                .build();

        adView.loadAd(adRequest);

        String fontPath = "fonts/2343.ttf";

        typeface = Typeface.createFromAsset(getAssets(), fontPath);

        TextView title = findViewById(R.id.textView1);
        title.setTypeface(typeface);

        imageButton1 = findViewById(R.id.imageButton1);
        // Only the first chest gets the highlighter touch listener; the other buttons are looked
        // up just to change their images.
        imageButton1.setOnTouchListener(new ButtonHighlighterOnTouchListener(imageButton1));

        imageButton2 = findViewById(R.id.imageButton2);

        imageButton3 = findViewById(R.id.imageButton3);

        imageButton4 = findViewById(R.id.imageButton4);

        // The "Score" key in this file is shared by the four chest
        // handlers below.
        mGameSettings = getSharedPreferences("GamePrefs", MODE_PRIVATE);


        switchMessage = findViewById(R.id.switchMessage1);
        // The factory must be set before any handler calls setCurrentText, since the switcher gets
        // its views from it.
        switchMessage.setFactory(new MyTextSwitcherFactory3());

    }

    /**
     * The draw Math.random() > 0.40 wins about 60% of the time and adds 17,000,000; a loss removes
     * 10,000,000. The stake is not taken on a win, so a score of 12,000,000 becomes 29,000,000 or
     * 2,000,000. The View argument is unused.
     */
    public void vpClick(View v) {


        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.t);

        //Get the setting value
        final float soundVolume = 55; //range is from 0-100
        // Maps the 0–100 setting onto a logarithmic curve. With 55, 1 - ln(45)/ln(100) ≈ 1 -
        // 3.807/4.605 ≈ 0.17, so the sound plays at about 17% volume on both channels.
        final float volume = (float) (1 - (Math.log(100 - soundVolume) / Math.log(100)));

        //Set the sound volume level
        mp.setVolume(volume, volume);
        // The player releases itself once playback finishes. When the stake can't be paid it never
        // starts, so the else branch releases it directly.
        mp.setOnCompletionListener(MediaPlayer::release);
        long curScore = mGameSettings.getLong("Score", 0);

        // Because the loss branch subtracts exactly this amount, this check also keeps the score
        // from going below zero.
        if (curScore >= 10000000) {
            mp.start();


            if (Math.random() > 0.40) {
                switchMessage.setCurrentText("Ого! В сундуке было 17млн. алмазов!");
                SharedPreferences.Editor editor1 = mGameSettings.edit();
                editor1.putLong("Score", curScore + 17000000);
                // commit() writes synchronously, so the next click reads the updated score.
                editor1.commit();
            } else {
                switchMessage.setCurrentText("Сундук пуст");
                SharedPreferences.Editor editor1 = mGameSettings.edit();
                editor1.putLong("Score", curScore - 10000000);
                editor1.commit();
            }
            // The chest image changes on both a win and a loss, and nothing disables the button,
            // so the same chest can be bet on again.
            imageButton4.setImageResource(R.drawable.tbox2);
        } else {
            switchMessage.setCurrentText("У тебя нет      10млн алмазов");
            mp.release();
        }

        // The fade-in runs on every click, including the "not enough diamonds" case; the listener
        // attached afterwards has only empty callbacks.
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in11);
        switchMessage.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });


    }

    /**
     * Follows the same flow as vpClick with a stricter draw: Math.random() > 0.59 wins about 41%
     * of the time and adds 19,000,000, while a loss removes 10,000,000.
     */
    public void roxClick(View v) {


        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.t);

        //Get the setting value
        float soundVolume = 55; //range is from 0-100
        float volume = (float) (1 - (Math.log(100 - soundVolume) / Math.log(100)));

        //Set the sound volume level
        mp.setVolume(volume, volume);
        mp.setOnCompletionListener(MediaPlayer::release);

        long curScore = mGameSettings.getLong("Score", 0);
        if (curScore >= 10000000) {

            mp.start();

            if (Math.random() > 0.59) {

                switchMessage.setCurrentText("Ого! В сундуке было 20млн алмазов!");
                SharedPreferences.Editor editor1 = mGameSettings.edit();
                editor1.putLong("Score", curScore + 19000000);
                editor1.commit();
            } else {
                switchMessage.setCurrentText("Сундук пуст");
                SharedPreferences.Editor editor1 = mGameSettings.edit();
                editor1.putLong("Score", curScore - 10000000);
                editor1.commit();
            }
            imageButton3.setImageResource(R.drawable.tbox2);
        } else {
            switchMessage.setCurrentText("У тебя нет      10млн. алмазов");
            mp.release();
        }

        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in11);
        switchMessage.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });


    }

    /**
     * Follows the same flow with Math.random() > 0.48, which wins about 52% of the time and adds
     * 11,000,000. Starting from exactly 10,000,000, a win gives 21,000,000 and a loss gives 0.
     */
    public void naviClick(View v) {


        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.t);

        //Get the setting value
        float soundVolume = 55; //range is from 0-100
        float volume = (float) (1 - (Math.log(100 - soundVolume) / Math.log(100)));

        //Set the sound volume level
        mp.setVolume(volume, volume);
        mp.setOnCompletionListener(MediaPlayer::release);
        long curScore = mGameSettings.getLong("Score", 0);
        if (curScore >= 10000000) {
            mp.start();
            if (Math.random() > 0.48) {

                switchMessage.setCurrentText("В сундуке было всего 11 000000 алмазов!");
                SharedPreferences.Editor editor1 = mGameSettings.edit();
                editor1.putLong("Score", curScore + 11000000);
                editor1.commit();
            } else {
                switchMessage.setCurrentText("Сундук пуст");
                SharedPreferences.Editor editor1 = mGameSettings.edit();
                editor1.putLong("Score", curScore - 10000000);
                editor1.commit();
            }
            imageButton2.setImageResource(R.drawable.tbox2);
        } else {
            switchMessage.setCurrentText("У тебя нет      10млн. алмазов");
            mp.release();
        }

        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in11);
        switchMessage.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });


    }

    /**
     * Follows the same flow with Math.random() > 0.53, which wins about 47% of the time and adds
     * 15,000,000, against a loss of 10,000,000.
     */
    public void allianceClick(View v) {


        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.t);

        //Get the setting value
        float soundVolume = 55; //range is from 0-100
        float volume = (float) (1 - (Math.log(100 - soundVolume) / Math.log(100)));

        //Set the sound volume level
        mp.setVolume(volume, volume);
        mp.setOnCompletionListener(MediaPlayer::release);
        long curScore = mGameSettings.getLong("Score", 0);
        if (curScore >= 10000000) {
            mp.start();


            if (Math.random() > 0.53) {
                switchMessage.setCurrentText("Ого! В сундуке было 150 00000 алмазов!");
                SharedPreferences.Editor editor1 = mGameSettings.edit();
                editor1.putLong("Score", curScore + 15000000);
                editor1.commit();

            } else {
                switchMessage.setCurrentText("Сундук пуст");
                SharedPreferences.Editor editor1 = mGameSettings.edit();
                editor1.putLong("Score", curScore - 10000000);
                editor1.commit();
            }
            imageButton1.setImageResource(R.drawable.tbox2);
        } else {
            switchMessage.setCurrentText("У тебя нет      10млн. алмазов");
            mp.release();
        }


        final Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in11);
        switchMessage.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        // Releases the ad view created in onCreate before the superclass teardown runs.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Supplies the TextViews that the TextSwitcher alternates between; the switcher asks for two
     * of them when the factory is set.
     */
    public class MyTextSwitcherFactory3 implements
            ViewSwitcher.ViewFactory {

        @Override
        public View makeView() {

            // The font is loaded from assets again on every makeView call and overwrites the outer
            // field.
            typeface2 = Typeface.createFromAsset(getAssets(),
                    "fonts/888829.ttf");
            // The view is inflated with switchMessage as the parent for layout parameters but not
            // attached (false), because the switcher adds the returned view itself.
            TextView t = (TextView) LayoutInflater.from(
                    getApplicationContext()).inflate(
                    R.layout.gold_switcher_view, switchMessage, false);
            t.setTextColor(getResources().getColor(R.color.blue_color228));
            t.setTextSize(21);
            t.setTypeface(typeface2);
            return t;
        }

    }




}
