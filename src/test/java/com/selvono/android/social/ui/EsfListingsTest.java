/*
 * Tests the sale list (houseTag 4) for a signed-in Beijing user. It checks that the list holds two
 * listings, each with a zone name. It checks that a district with no listings empties the list and
 * that 不限 brings the two back. It checks that an area range picked under 更多 is stored as minimum
 * and maximum criteria. Each test waits for the two initial listings before it opens a filter, and
 * filter rows are read from the popup window opened last.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.EsfRealListResponInfo;
import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The city's listings of one trade type, as the stand-in holds them. */
@RunWith(RobolectricTestRunner.class)
public class EsfListingsTest {

	@Test
	public void theListShowsTheCitysListingsOfItsTradeType() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent sale = new Intent(RuntimeEnvironment.getApplication(), CzfRealActivity2.class).putExtra("houseTag", 4);
		CzfRealActivity2 list = Robolectric.buildActivity(CzfRealActivity2.class, sale).setup().get();
		// The condition waits for exactly two listings, the count the remaining assertions rely
		// on.
		Taps.until("the listings", () -> list.houseList.size() == 2);
		assertEquals(2, list.houseList.size());
		for (EsfRealListResponInfo house : list.houseList) {
			// The zone name is used as the assertion message, so an empty one shows in the
			// failure.
			assertTrue(house.getZoneName(), house.getZoneName().length() > 0);
		}
		assertEquals(2, list.listAdapter.getCount());
	}

	/** Picking 不限 after a district lists the whole city again. */
	@Test
	public void theNoLimitDistrictListsTheWholeCityAgain() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent sale = new Intent(RuntimeEnvironment.getApplication(), CzfRealActivity2.class).putExtra("houseTag", 4);
		CzfRealActivity2 list = Robolectric.buildActivity(CzfRealActivity2.class, sale).setup().get();
		Taps.until("the listings", () -> list.houseList.size() == 2);
		Taps.tap(list.findViewById(R.id.areaFilter_text));
		// districts() must be called after the tap, because it reads whichever popup was opened
		// last.
		Taps.tapRow(districts(), 2); // 海淀区, which has no listing
		// The condition is an empty houseList, because the chosen district has no listing.
		Taps.until("the district's listings", () -> list.houseList.isEmpty());
		Taps.tap(list.findViewById(R.id.areaFilter_text));
		// Row 0 is 不限, which drops the district so the whole city is listed again.
		Taps.tapRow(districts(), 0); // 不限
		Taps.until("the whole city's listings", () -> list.houseList.size() == 2);
		assertEquals(2, list.houseList.size());
	}

	/** An area range picked under 更多 is kept with its lower bound as the minimum. */
	@Test
	public void aPickedAreaRangeIsKeptAsItsMinimumAndMaximum() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent sale = new Intent(RuntimeEnvironment.getApplication(), CzfRealActivity2.class).putExtra("houseTag", 4);
		CzfRealActivity2 list = Robolectric.buildActivity(CzfRealActivity2.class, sale).setup().get();
		Taps.until("the listings", () -> list.houseList.size() == 2);
		Taps.tap(list.findViewById(R.id.moreFilter_text));
		// Row 1 of the 更多 popup is 面积; its range options are then read through districts() from
		// the latest popup's esf_sift_listview.
		Taps.tapRow((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.esf_more_listview), 1); // 面积
		Taps.tapRow(districts(), 2); // 50-90平米
		// The pick is checked in the SearchCriteriaHelper singleton, not in the list: 50-90平米
		// yields MJ_MIN "50" and MJ_MAX "90".
		assertEquals("50", SearchCriteriaHelper.getInstance().getSearchCriteria(SearchCriteriaMode.ESF_CONDITION_MJ_MIN));
		assertEquals("90", SearchCriteriaHelper.getInstance().getSearchCriteria(SearchCriteriaMode.ESF_CONDITION_MJ_MAX));
	}

	/**
	 * Looked up anew on each call, since each filter tap opens a new popup.
	 */
	private static ListView districts() {
		return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.esf_sift_listview);
	}
}
