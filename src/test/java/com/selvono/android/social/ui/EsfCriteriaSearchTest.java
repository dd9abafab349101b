/*
 * Feeds the criteria screen's result into the listing screen by hand, under the
 * ESF_HOUSE_SEARCH_CRITERIA request code. In the sale test a price range picked on
 * EsfSingleCriterialActivity cuts two listings down to one priced 430, and 重置 then resets the
 * price label. In the rent test a search with nothing picked still lists only the one rent. Each
 * criteria screen is given the list's own cityId and tag, so it searches the same city and trade
 * type the list loaded.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.EsfRequestCoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The criteria path: a price picked on the criteria screen leaves only the sale listings in that range. */
@RunWith(RobolectricTestRunner.class)
public class EsfCriteriaSearchTest {

	@Test
	public void aPickedPriceRangeListsOnlyTheListingsInIt() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent sale = new Intent(RuntimeEnvironment.getApplication(), CzfRealActivity2.class).putExtra("houseTag", 4);
		CzfRealActivity2 list = Robolectric.buildActivity(CzfRealActivity2.class, sale).setup().get();
		// The wait ends only at two listings, the unfiltered sale count in 北京.
		Taps.until("the listings", () -> list.houseList.size() == 2);
		assertEquals(2, list.houseList.size());

		// No code opens the criteria screen; the list reads its answer under ESF_HOUSE_SEARCH_CRITERIA.
		Intent open = new Intent(list, CzfCriterialActivity.class).putExtra("cityId", list.cityId).putExtra("tag", 4);
		CzfCriterialActivity criteria = Robolectric.buildActivity(CzfCriterialActivity.class, open).setup().get();
		Taps.tap(criteria.findViewById(R.id.price_criteria));
		IntentForResult pick = shadowOf(criteria).getNextStartedActivityForResult();
		EsfSingleCriterialActivity prices = Robolectric.buildActivity(EsfSingleCriterialActivity.class, pick.intent).setup().get();
		Taps.tapRow((ListView) prices.findViewById(android.R.id.list), 5); // 300-500万
		// The price screen's result is handed to the criteria screen by hand, as with any activity
		// started for a result here.
		shadowOf(criteria).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(prices).getResultIntent());
		assertEquals("300-500万", ((TextView) criteria.findViewById(R.id.price_text)).getText().toString());
		// Search ends the criteria screen with a result code and intent, which shadowOf reads back
		// on the next line.
		Taps.tap(criteria.findViewById(R.id.search_btn));

		// Passing the list's own request code lets its usual result handling apply the criteria.
		list.onActivityResult(EsfRequestCoder.ESF_HOUSE_SEARCH_CRITERIA, shadowOf(criteria).getResultCode(), shadowOf(criteria).getResultIntent());
		Taps.until("the listings in the range", () -> list.houseList.size() == 1);
		assertEquals(1, list.houseList.size());
		// 430 is inside the picked range; the other of the two sale listings is not.
		assertEquals(430f, list.houseList.get(0).getPrice(), 0f);
		// 重置 sets the picked price back to 不限
		Taps.tap(criteria.findViewById(R.id.topbar_btn_right));
		assertEquals("不限", ((TextView) criteria.findViewById(R.id.price_text)).getText().toString());
	}

	@Test
	public void aSearchFromTheCriteriaOnTheRentListListsOnlyRents() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent rent = new Intent(RuntimeEnvironment.getApplication(), CzfRealActivity2.class).putExtra("houseTag", 1);
		CzfRealActivity2 list = Robolectric.buildActivity(CzfRealActivity2.class, rent).setup().get();
		Taps.until("the rents", () -> list.houseList.size() == 1);

		Intent open = new Intent(list, CzfCriterialActivity.class).putExtra("cityId", list.cityId).putExtra("tag", 1);
		CzfCriterialActivity criteria = Robolectric.buildActivity(CzfCriterialActivity.class, open).setup().get();
		// Search with no criteria picked sends only the city and the rent tag.
		Taps.tap(criteria.findViewById(R.id.search_btn));
		list.onActivityResult(EsfRequestCoder.ESF_HOUSE_SEARCH_CRITERIA, shadowOf(criteria).getResultCode(), shadowOf(criteria).getResultIntent());
		// The wait ends on the first non-empty result, and the next lines check that it holds only
		// the rent.
		Taps.until("the rents again", () -> !list.houseList.isEmpty());
		// the two listings for sale in 北京 stay off the rent list
		assertEquals(1, list.houseList.size());
		// 5500 is the one rent's price; the two sale listings do not appear.
		assertEquals(5500f, list.houseList.get(0).getPrice(), 0f);
	}
}
