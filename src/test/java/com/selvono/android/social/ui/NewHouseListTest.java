/*
 * Holds helpers shared with other screen tests and two tests of the new-house list. inBeijing
 * starts the backend, sets the location system properties, and stores a City with id 1 under the
 * "city" key, and the @After removes the properties again. shownRow polls until a list position is
 * on screen, and addLoupans adds 20 loupans to city 1 over the API. The first test checks in turn
 * the listing, the opening of a row, a district with no loupans hiding the count, and paging
 * through 20 + 2 loupans after a visit to the search screen. The second checks the filter bar's
 * unlimited labels.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.provider.ObjectFileStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The new-house list shows the loupans of Loupan/SocialLoupanList. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseListTest {

	/** The state a user has after picking Beijing, on a device with a location fix there. */
	static void inBeijing() throws Exception {
		Backend.start();
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		City city = new City();
		city.setId(1);
		city.setName("北京");
		// The city is written where screens read the stored city from; its id 1 is what the listed
		// loupans' getCityId must match as "1".
		new ObjectFileStore(RuntimeEnvironment.getApplication()).writeObject("city", city);
	}

	static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
		// The condition is wrapped into Taps.until under the fixed label "the screen".
		Taps.until("the screen", () -> done.getAsBoolean());
	}

	/** The row the list shows at position (counting header rows), once it is laid out on the screen. */
	static android.view.View shownRow(android.widget.ListView list, int position) {
		// The lambda runs on every poll: while the position lies outside the first to last visible
		// range it calls setSelection again, and it counts as shown only once children exist and
		// the position is in range.
		Taps.until("row " + position + " shown", () -> {
			if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
				list.setSelection(position);
			}
			return list.getChildCount() > 0 && position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition();
		});
		// The child index is relative to the first visible row; for example, position 21 with
		// first visible position 15 gives child 6.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** 20 more loupans in Beijing (22 there), as a user adds them. */
	static void addLoupans() throws Exception {
		// One token serves all 20 calls, each made as the same signed-in user.
		String me = Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456");
		for (int i = 1; i <= 20; i++) {
			// Names 测试苑1 to 测试苑20 are distinct and URL-encoded as UTF-8, because they are Chinese
			// text inside a query string.
			Phones.call(me, "http://api.example/API/V2/Loupan/AddLoupan?CityId=1&LoupanName=" + java.net.URLEncoder.encode("测试苑" + i, "UTF-8"));
		}
	}

	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void aDirectEntryListsTheCitysLoupans() throws Exception {
		inBeijing();
		SignedInStart.start("13800000001", "123456", "北京"); // the city as the city list gives it, with its districts
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseListActivity.class)
				.putExtra("IsDirect", true);
		NewHouseListActivity activity = Robolectric.buildActivity(NewHouseListActivity.class, intent)
				.setup().get();
		Taps.until("the loupans listed", () -> activity.houseListAdapter.getCount() > 0);
		// getCityId yields a String, so it is compared with "1", not with the int id written by
		// inBeijing.
		assertEquals("1", activity.houseList.get(0).getCityId());
		TextView count = (TextView) activity.findViewById(R.id.tv_total_count);
		// The count must be visible and contain at least one digit anywhere in its text.
		assertTrue(count.isShown() && count.getText().toString().matches(".*\\d+.*"));

		// A row opens its loupan.
		ListView rows = (ListView) ((com.selvono.android.social.ui.widget.PullToRefreshListView) activity.findViewById(android.R.id.list)).getRefreshableView();
		TextView name = (TextView) shownRow(rows, rows.getHeaderViewsCount()).findViewById(R.id.tv_new_loupan_name);
		assertEquals("the row's name", activity.houseList.get(0).getLoupanName(), name.getText().toString());
		// Positions passed here include the header rows; getIntExtra defaults to 0, so a missing
		// extra fails unless the first loupan's id is itself 0.
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		assertEquals(activity.houseList.get(0).getLoupanId(), shadowOf(activity).getNextStartedActivity().getIntExtra("LoupanId", 0));

		// A district with no loupan hides the count.
		Taps.tap(activity.findViewById(R.id.nhl_district_filter_text));
		ListView districts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.filter_list);
		// The district is looked up by its "name" entry in the filter adapter's maps, and that
		// index is then tapped in the popup's list.
		int dongcheng = 0;
		while (!"东城区".equals(((java.util.Map<?, ?>) activity.filterAdapter.getItem(dongcheng)).get("name"))) {
			dongcheng++;
		}
		Taps.tapRow(districts, dongcheng);
		Taps.until("the district's search", () -> activity.houseList.isEmpty());
		// The count view captured before the filter is reused; it must hide once the search finds
		// nothing.
		assertFalse("a count after a search that found none", count.isShown());

		// with 22 loupans, 不限 after the short district pages again, and after a search on the search screen a drag pages this list
		addLoupans();
		Taps.tap(activity.findViewById(R.id.nhl_district_filter_text));
		// Row 0 of the district popup is 不限, which drops the district filter so the whole city's
		// 22 loupans are searched again.
		Taps.tapRow((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.filter_list), 0);
		Taps.until("the city's first page", () -> activity.houseList.size() == 20);
		Taps.tap(activity.findViewById(R.id.search_button));
		SearchHouseForNewEsfCzfActivity search = Robolectric.buildActivity(SearchHouseForNewEsfCzfActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		search.editText.setText("望京");
		Taps.until("the search's match", () -> search.houses != null);
		// Leaving the search screen returns to the list, whose next pull must still page the
		// city's results.
		search.onBackPressed();
		DynamicTabPagingTest.pullFromEnd((com.selvono.android.social.ui.widget.PullToRefreshListView) activity.findViewById(android.R.id.list));
		// hasMore turns false after the second page, which brings the list to 20 + 2 = 22.
		Taps.until("the next page", () -> !activity.hasMore);
		assertEquals(22, activity.houseList.size());
	}

	@Test
	public void theFilterBarShowsTheCriteriaPickedForTheSearch() throws Exception {
		inBeijing();
		SignedInStart.start("13800000001", "123456", "北京");
		// launch() enters directly, searching with every criterion unlimited.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseListActivity.class)
				.putExtra("IsDirect", true);
		NewHouseListActivity activity = Robolectric.buildActivity(NewHouseListActivity.class, intent).setup().get();

		// A direct entry searches with every criterion unlimited, so both tabs show their 不限 text.
		assertEquals("区域不限", ((TextView) activity.findViewById(R.id.nhl_district_filter_text)).getText().toString());
		assertEquals("价格不限", activity.priceTab.getText().toString());
	}
}
