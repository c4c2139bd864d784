/*
 * Shows a banner ad and a text switcher, and puts a joke picked at random from a fixed array into
 * the switcher each time getJoke runs. onCreate inflates the layout, adds and loads the banner,
 * then gives the switcher its view factory. getJoke depends on that setup, because switchMessage
 * is null until onCreate has run. onDestroy releases the banner before the activity is torn down.
 */
package com.quabetro.mines;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class JokesActivity extends Activity {

	/**
	 * Set again on every makeView call, so it ends up holding the last typeface that was loaded.
	 */
	Typeface typeface2;

	private AdView adView;

	private TextSwitcher switchMessage;
	/**
	 * Ten entries, so getJoke picks an index from 0 to 9.
	 */
	String[] jokesArray = new String[] {
			"Однажды Стив пошел поливать цветы, а ключ от двери забыл. И ему пришлось потратить целых 2 часа, на то, чтобы пойти на базу, взять второй комплект ключей. И выпустить Тима из дома.",
			"Надпись на заборе: Осторожно — ОЧЕНЬ добрая собака! Догонит — залижет, еще и других позовет!",
			"Пользуясь случаем, хочу поздравить свой дом с Днем Строителя. Уже 3 месяца строится фиг знает что…",
			"Однажды Стив решил отравить всех коров и мышей в округе. Результаты от яда: 33 убитых свиньи, 45 куриц, 2 коровы, 1 мышь. Мораль: Нефиг коров травить.",
			"Летит Пойсон по небу. Обгоняет двух гастов. Гаст один другому говорит: -Это, что баг? Второй отвечает: -Нет, бог",
			"- Когда я был на кубической войне, я был очень скрытен. И вот, однажды, сижу я в кустах...- Высматриваешь криперский поезд? - говорит сын.- Ну, одно другому не мешает...",
			"Бабушка говорит внучке внучка я завещаю тебе мою ферму! Там 2 огорода 5 коров 10 куриц 15 овец и поле с пшеницея и растут арбузы. Внучка говорит ну и где же эта твоя ферма о которой я даже незнала? Бабушка говорит ты че?! В minecraft!",
			"Вчера в minecraft сделал макет моего места работы. Очень сильно перепугался, когда в серверную зашла приблудная овца.",
			"xxx: Свершилось. Microsoft покупает Minecraft за 2 млд. yyy: Теперь я знаю, какой интерфейс будет у Windows 9.",
			"Нуб и опытный игрок бродят по серверу.Вдруг нуб говорит: - А чё это за огурец к нам бежит? А может мне подойти поздороваться?"

	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jokes);

		// The banner is made in code rather than in the layout, so it has to be attached to a
		// parent by hand.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);

		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// This must come after setContentView, because findViewById only finds views in the layout
		// that is already inflated.
		RelativeLayout layout = findViewById(R.id.rel2);
		layout.addView(adView);

		// Requests from the emulator and from the listed hashed device ID are flagged as test
		// requests.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
				.build();

		// The ad loads asynchronously, so onCreate goes on to the switcher without waiting for it.
		adView.loadAd(adRequest);
		switchMessage = findViewById(R.id.switchMessage1);
		// A ViewSwitcher's setFactory calls makeView to build both of its child views, so the font
		// below is loaded twice.
		switchMessage.setFactory(new MyTextSwitcherFactory3());

	}
	@Override
	protected void onDestroy() {
		// The banner is destroyed before super.onDestroy so it is released while the activity
		// still exists.
		adView.destroy();
		super.onDestroy();
	}
	public void getJoke(View v){
		// Math.random() is below 1, so the cast gives 0 to jokesArray.length - 1, every joke.
		final int randomValue = (int) (Math.random() * jokesArray.length);
		// Unlike setText, setCurrentText changes the visible view without switching to the other
		// one. For example, a random value of 0.73 gives 7.3, which is cast to index 7, the eighth
		// joke.
		switchMessage.setCurrentText(jokesArray[randomValue]);
	}
	/**
	 * An inner class, so makeView can reach getAssets, getResources and switchMessage.
	 */
	public class MyTextSwitcherFactory3 implements ViewSwitcher.ViewFactory {
		@Override
		public View makeView() {
			typeface2 = Typeface.createFromAsset(getAssets(),
					"fonts/888829.ttf");
			// With attachToRoot false, the switcher supplies the layout params but does not get
			// the view added; the switcher adds the returned view itself.
			TextView text = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.gold_switcher_view,
					switchMessage, false);
			text.setTextColor(getResources().getColor(R.color.blue_color228));
			// A plain number here is taken as scaled pixels (sp).
			text.setTextSize(14);
			text.setTypeface(typeface2);
			return text;
		}
	}
}
