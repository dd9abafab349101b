package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job D3: the nearby list offers the loupans near the user, and the one tapped is handed back to tag the post. */
@RunWith(RobolectricTestRunner.class)
public class PickHouseTest {

	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void theTappedNearbyLoupanIsHandedBack() throws Exception {
		NewHouseListTest.inBeijing();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearbyHousesActivity.class);
		NearbyHousesActivity nearby = Robolectric.buildActivity(NearbyHousesActivity.class, intent).setup().get();
		Taps.until("the screen", () -> !nearby.houses.isEmpty());
		assertEquals("望京花园", nearby.houses.get(0).getLoupanName());

		ListView rows = (ListView) nearby.listView.getRefreshableView();
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		assertEquals(Activity.RESULT_OK, shadowOf(nearby).getResultCode());
		assertEquals(11, shadowOf(nearby).getResultIntent().getIntExtra("houseId", 0));
		assertEquals("望京花园", shadowOf(nearby).getResultIntent().getStringExtra("houseName"));
	}
}
