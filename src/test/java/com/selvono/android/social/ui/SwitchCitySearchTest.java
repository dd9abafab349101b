package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From the news page's city name the user searches for a city on the city
 * list (its first row the located city) and picks it; it becomes the current city and the news page
 * shows that city's news.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchCitySearchTest {

	@Test
	public void aCityPickedBySearchBecomesCurrent() throws Exception {
		// the phone's location fix is in Beijing
		System.setProperty("location.lat", "39.9219");
		System.setProperty("location.lng", "116.4436");
		SignedInStart.start("13800000001", "123456", "北京");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Taps.until("Beijing's news", () -> shows(main.getWindow().getDecorView(), "北京新盘本周开盘"));
		Taps.tap(main.findViewById(R.id.current_city_name));
		Intent switching = shadowOf(main).getNextStartedActivityForResult().intent;

		SwitchCityActivity cities = Robolectric.buildActivity(SwitchCityActivity.class, switching).setup().get();
		Taps.until("the cities", () -> cities.cityListView.getAdapter() != null && cities.hasLoaded);
		// the located-city row, first in the list, names the city of the fix
		assertEquals("北京", cities.cityItems.get(0).getName());
		Taps.tap(cities.findViewById(R.id.loadClear));
		Taps.until("the search opens", () -> shadowOf(cities).peekNextStartedActivityForResult() != null);
		Intent search = shadowOf(cities).getNextStartedActivityForResult().intent;
		assertEquals(SearchCityActivity.class.getName(), search.getComponent().getClassName());

		SearchCityActivity screen = Robolectric.buildActivity(SearchCityActivity.class, search).setup().get();
		screen.searchInput.setText("上海");
		ListView found = (ListView) screen.findViewById(R.id.search_county_list);
		assertEquals(1, found.getAdapter().getCount());
		Taps.tapRow(found, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

		shadowOf(cities).receiveResult(search, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		assertEquals("上海", ModelManager.getInstance().getMessageStore().getCurrentCity().getName());
		shadowOf(main).receiveResult(switching, shadowOf(cities).getResultCode(), null);
		Taps.until("Shanghai's news on the news page", () -> shows(main.getWindow().getDecorView(), "浦东楼市动态")
				|| shows(main.getWindow().getDecorView(), "上海二手房挂牌量增加"));
	}

	/** Whether a text view shown under the view holds the text. */
	static boolean shows(View view, String text) {
		if (!view.isShown()) {
			return false;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Fails when a text view shown under the view holds one of the words (a layout's own word where data stands). */
	public static void showsNone(View view, String... words) {
		for (String word : words) {
			assertFalse(word + " is shown", shows(view, word));
		}
	}
}
