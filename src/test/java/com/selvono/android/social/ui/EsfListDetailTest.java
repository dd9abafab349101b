/*
 * Tests the second-hand list screen opened with houseTag 1 for Beijing. The first test checks that
 * listings appear. The second follows a row into its detail: the detail is first opened offline
 * and loads after 重试, then shows the row's zone name, opens a map centred on fixed E6 coordinates,
 * and opens the estate's other listings, whose rows lead back to a detail. The list screen is read
 * only after its adapter has rows.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The second-hand list shows the city's listings; a listing's detail shows it (opened offline, after 重试), and its map the place. */
@RunWith(RobolectricTestRunner.class)
public class EsfListDetailTest {

	/**
	 * JUnit runs this after each test, including failed ones, so location.lat and location.lng do
	 * not carry over into later tests.
	 */
	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void theSecondHandListShowsTheCitysListings() throws Exception {
		NewHouseListTest.inBeijing();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CzfRealActivity2.class).putExtra("houseTag", 1);
		CzfRealActivity2 activity = Robolectric.buildActivity(CzfRealActivity2.class, intent).setup().get();
		Taps.until("the listings", () -> activity.listAdapter.getCount() > 0);
		// Repeats the wait's condition as an assertion, so a failing run ends with the message.
		assertTrue("no listings shown", activity.listAdapter.getCount() > 0);
	}

	@Test
	public void tappingAListingOpensItsDetailAndItsEstatesOthers() throws Exception {
		NewHouseListTest.inBeijing();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CzfRealActivity2.class).putExtra("houseTag", 1);
		CzfRealActivity2 list = Robolectric.buildActivity(CzfRealActivity2.class, intent).setup().get();
		Taps.until("the listings", () -> list.listAdapter.getCount() > 0);
		// The first listing's zone name is kept before the tap so it can be compared with the
		// detail's zone text.
		String zone = list.houseList.get(0).getZoneName();
		ListView rows = list.pullListView.getRefreshableView();
		// Positions include header views; getHeaderViewsCount() is the first listing row.
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(EsfRealDetailActivity.class.getName(), next.getComponent().getClassName());

		// opened with the phone offline: the load fails, and 重试 on the 网络不可用 row loads the listing once it is back
		EsfRealDetailActivity detail = PrizeExchangeTest.openedOffline(() -> Robolectric.buildActivity(EsfRealDetailActivity.class, next).setup().get(),
				screen -> screen.isLoaded);
		TextView retry = (TextView) detail.findViewById(R.id.ll_retry);
		assertEquals("重试", retry.getText().toString());
		Taps.tap(retry);
		Taps.until("the listing", () -> detail.houseInfo != null);
		// After a successful retry the error view must be hidden again.
		assertFalse(detail.findViewById(R.id.view_error).isShown());
		assertNotNull("no detail shown", detail.houseInfo);
		assertEquals(zone, ((TextView) detail.findViewById(R.id.tv_fd_zonename)).getText().toString());

		// its map opens at the listing's place (望京, latitude 39.99)
		Taps.tap(detail.findViewById(R.id.iv_fd_map));
		DetailInfoMapActivity map = Robolectric.buildActivity(DetailInfoMapActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		// E6 values are degrees times one million: 39993100 is latitude 39.9931 and 116466100 is
		// longitude 116.4661.
		assertEquals(39993100, map.mapView.getMapCenter().getLatitudeE6());
		assertEquals(116466100, map.mapView.getMapCenter().getLongitudeE6());
		// the estate's other listings, a row opens its detail
		Taps.tap(detail.findViewById(R.id.tv_fd_samezone));
		// Phones.next(detail) supplies the intent the detail started, so the same-estate screen
		// gets the detail's extras.
		EsfRealSameXQListActivity same = Robolectric.buildActivity(EsfRealSameXQListActivity.class, Phones.next(detail)).setup().get();
		// houseList is checked for null first, as it may be unset before the first load.
		Taps.until("the estate's listings", () -> same.houseList != null && !same.houseList.isEmpty());
		ListView sameRows = same.refreshListView.getRefreshableView();
		Taps.tapRow(sameRows, sameRows.getHeaderViewsCount());
		assertEquals(EsfRealDetailActivity.class.getName(), Phones.next(same).getComponent().getClassName());
	}
}
