package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Job B15, distances: a person 4.6 km from the fix reads "4公里以内" (the list sends its radius in metres and reads Distance in km). */
@RunWith(RobolectricTestRunner.class)
public class NearbyPeopleDistanceTest {

	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void theDistanceIsShownInKilometres() throws Exception {
		System.setProperty("location.lat", "39.9486"); // 4.6 km south of 置业顾问李 (39.99, 116.47)
		System.setProperty("location.lng", "116.47");
		Backend.start();
		Phones.login("13800000001", "123456");
		NearBuyHouseActivity near = Robolectric.buildActivity(NearBuyHouseActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NearBuyHouseActivity.class)).setup().get();
		Taps.until("the first list", () -> near.userAdapter != null);
		Taps.tap(near.findViewById(R.id.near_sex_female));
		Taps.until("置业顾问李 listed", () -> near.userAdapter.getCount() == 1
				&& "置业顾问李".equals(text(near, 2131232321)));
		assertEquals("4公里以内", text(near, 2131232323));
	}

	private static String text(NearBuyHouseActivity near, int id) {
		return ((TextView) near.userAdapter.getView(0, null, null).findViewById(id)).getText().toString();
	}
}
