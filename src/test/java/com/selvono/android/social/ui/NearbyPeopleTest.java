package com.selvono.android.social.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job B15: the people near the user's fix are listed, filtered by the sex tapped. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPeopleTest {

	@Test
	public void theWomenNearbyAreListed() throws Exception {
		System.setProperty("location.lat", "39.9219");
		System.setProperty("location.lng", "116.4436");
		Backend.start();
		Phones.login("13800000001", "123456");
		// the greetings screen's "people nearby"
		NearBuyHouseActivity near = Robolectric.buildActivity(NearBuyHouseActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NearBuyHouseActivity.class)).setup().get();
		Taps.until("the people nearby", () -> near.userAdapter != null && near.userAdapter.getCount() > 0);
		Taps.tap(near.findViewById(R.id.near_sex_female));
		Taps.until("only the women nearby", () -> shown(near).contains("置业顾问李|") && !shown(near).contains("顾问张|"));
	}

	private static String shown(NearBuyHouseActivity near) {
		String shown = "";
		for (int p = 0; near.userAdapter != null && p < near.userAdapter.getCount(); p++) {
			shown += ((TextView) near.userAdapter.getView(p, null, null).findViewById(2131232321)).getText() + "|";
		}
		return shown;
	}
}
