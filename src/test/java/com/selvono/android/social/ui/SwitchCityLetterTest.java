package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The city list is in pinyin order, and touching a letter of its side bar shows it and moves the list to that letter's first city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h280dp") // a short screen: the seeded cities don't all fit, so the list can move
public class SwitchCityLetterTest {

	@Test
	public void aLetterMovesTheListToItsFirstCity() throws Exception {
		Backend.start();
		Intent first = new Intent(RuntimeEnvironment.getApplication(), SwitchCityActivity.class).putExtra("isFrist", true);
		SwitchCityActivity cities = Robolectric.buildActivity(SwitchCityActivity.class, first).setup().get();
		Taps.until("the cities", () -> cities.cityListView.getAdapter() != null);
		View bar = cities.findViewById(R.id.sidebar);
		// the strip holds '!', '$', then A..Z; slot 20 is 'S' (上海 and 深圳, SH before SZ)
		float y = bar.getHeight() * 20.5f / 28;
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
		Taps.idle();

		assertEquals("S", cities.letterOverlay.getText().toString());
		ListView list = cities.cityListView;
		assertEquals("上海", ((City) list.getItemAtPosition(list.getFirstVisiblePosition())).getName());
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, y, 0));
		assertEquals(View.INVISIBLE, cities.letterOverlay.getVisibility());
	}
}
