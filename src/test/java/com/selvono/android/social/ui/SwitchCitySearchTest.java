package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job A1 (issue 7): on the first-run city list (its first row the located city) the user searches for a city, picks it, and it is stored as the current city. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCitySearchTest {

	@Test
	public void aCityPickedBySearchBecomesCurrent() throws Exception {
		Backend.start();
		// the phone's location fix is in Beijing
		System.setProperty("location.lat", "39.9219");
		System.setProperty("location.lng", "116.4436");
		Intent first = new Intent(RuntimeEnvironment.getApplication(), SwitchCityActivity.class).putExtra("isFrist", true);
		SwitchCityActivity cities = Robolectric.buildActivity(SwitchCityActivity.class, first).setup().get();
		for (int i = 0; i < 100 && cities.cityListView.getAdapter() == null; i++) {
			AreaE.idle(50);
		}
		for (int i = 0; i < 100 && !cities.hasLoaded; i++) {
			AreaE.idle(50);
		}
		// the located-city row, first in the list, names the city of the fix
		assertEquals("北京", cities.cityItems.get(0).getName());
		cities.findViewById(R.id.loadClear).performClick();
		AreaE.idle(1500);
		Intent search = shadowOf(cities).getNextStartedActivity();
		assertEquals(SearchCityActivity.class.getName(), search.getComponent().getClassName());

		SearchCityActivity screen = Robolectric.buildActivity(SearchCityActivity.class, search).setup().get();
		AreaE.idle(100);
		screen.searchInput.setText("杭州");
		ListView found = (ListView) screen.findViewById(R.id.search_county_list);
		assertEquals(1, found.getAdapter().getCount());
		shadowOf(found).performItemClick(0);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

		shadowOf(cities).receiveResult(search, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		assertEquals(MainActivity.class.getName(), shadowOf(cities).getNextStartedActivity().getComponent().getClassName());
		assertEquals("杭州", ModelManager.getInstance().getMessageStore().getCurrentCity().getName());
	}
}
