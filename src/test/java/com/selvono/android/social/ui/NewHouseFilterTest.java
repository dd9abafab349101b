/*
 * Walks the house search chain by hand: the result list starts the criteria screen, which starts a
 * single-criterion district list. Each screen is built from the intent its parent started, and
 * each result is handed back with receiveResult, so the calls must run in that order. After 海淀区 is
 * picked, every listed house must carry district id 102, and a row opens the first house's loupan.
 * Then 20 more loupans are added, and an empty criteria result lists the city's first page of 20.
 * A pull from the end loads the remaining 2.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A district picked on the criteria screen lists only that district's loupans, and a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseFilterTest {

	/**
	 * Clears the fix that inBeijing sets, so later tests in the same process start without a
	 * location.
	 */
	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void aPickedDistrictListsOnlyItsLoupans() throws Exception {
		NewHouseListTest.inBeijing();
		SignedInStart.start("13800000001", "123456", "北京");
		// AttentionHouseActivity's "更多小区" opens the result list this way; it asks for criteria first.
		HouseSearchResultActivity result = Robolectric.buildActivity(HouseSearchResultActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HouseSearchResultActivity.class)).setup().get();
		// The result screen starts the criteria screen as soon as it is created; this intent is
		// kept so the criteria result can be returned to it further down.
		Intent toCriteria = shadowOf(result).getNextStartedActivity();
		SearchCriteriaActivity criteria = Robolectric.buildActivity(SearchCriteriaActivity.class, toCriteria).setup().get();

		Taps.tap(criteria.findViewById(R.id.search_criteria_district));
		Intent toDistricts = shadowOf(criteria).getNextStartedActivity();
		SingleCriteriaActivity districts = Robolectric.buildActivity(SingleCriteriaActivity.class, toDistricts).setup().get();
		ListView list = (ListView) districts.findViewById(android.R.id.list);
		// The district is found by name rather than by a fixed index; if 海淀区 is absent, the loop
		// runs off the list's end and throws.
		int haidian = 0;
		while (!"海淀区".equals(districts.items.get(haidian).get("name"))) {
			haidian++;
		}
		Taps.tapRow(list, haidian);
		// Without this hand-over the criteria screen would never see the district picked, and
		// districtText would not change.
		shadowOf(criteria).receiveResult(toDistricts, shadowOf(districts).getResultCode(), shadowOf(districts).getResultIntent());
		assertEquals("海淀区", criteria.districtText.getText().toString());

		Taps.tap(criteria.findViewById(R.id.search_house_button));
		shadowOf(result).receiveResult(toCriteria, shadowOf(criteria).getResultCode(), shadowOf(criteria).getResultIntent());
		Taps.until("the screen", () -> result.houses != null);
		assertTrue("nothing listed", result.houses.size() > 0);
		for (House house : result.houses) {
			assertEquals(102, house.getDistrictId());
		}

		ListView rows = (ListView) ((PullToRefreshListView) result.findViewById(android.R.id.list)).getRefreshableView();
		// Scrolls to the last position, the footer, so that its load_empty view is laid out before
		// isShown is checked.
		NewHouseListTest.shownRow(rows, rows.getCount() - 1); // the footer
		assertFalse("an empty text under the found houses", rows.findViewById(R.id.load_empty).isShown());
		SearchHouseTest.tapRow(rows);
		assertEquals(result.houses.get(0).getLoupanId(), shadowOf(result).getNextStartedActivity().getIntExtra("LoupanId", 0));

		// with 22 loupans, new criteria's full page after the district's short one pages again
		NewHouseListTest.addLoupans();
		Taps.tap(result.findViewById(R.id.search_criteria_txt));
		// An empty intent with RESULT_OK hands back criteria with nothing chosen, so the next
		// search covers the whole city.
		shadowOf(result).receiveResult(shadowOf(result).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent());
		// The city now holds 22 loupans, so a full first page is 20; the remaining 2 come from the
		// pull below (20 + 2 = 22).
		Taps.until("the city's first page", () -> result.houses.size() == 20);
		DynamicTabPagingTest.pullFromEnd((PullToRefreshListView) result.findViewById(android.R.id.list));
		// dataLoaded turning false is taken as the sign that the next page has arrived.
		Taps.until("the next page", () -> !result.dataLoaded);
		assertEquals(22, result.houses.size());
	}
}
