package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import backend.Backend;

/** My tour sign-ups lists the tour lines I signed up for, and only those. */
@RunWith(RobolectricTestRunner.class)
public class MySeeHouseListTest {

	@Test
	public void myToursListTheLineISignedUpFor() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// The user signed up for the Shanghai line (as SeeHouseRegisterActivity's submit posts it).
		String token = Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456");
		// The sign-up is posted directly with the user's token before the screen is built, so the
		// first load already includes it.
		Phones.call(token, "http://api.example/API/V2/KanFang/ApplyKanFangLine?lineId=2&Name=%E7%8E%8B&Phone=13800000001");

		MySeeHouseListActivity mine = Robolectric.buildActivity(MySeeHouseListActivity.class).setup().get();
		Taps.until("my tours", () -> mine.seeHouses.size() > 0);
		// Exactly one tour is expected: only the line signed up for is listed.
		assertEquals(1, mine.seeHouses.size());
		assertEquals("浦东滨江看房团", mine.seeHouses.get(0).getLineName());
		assertEquals(1, mine.adapter.getCount());
	}

	/** Tours that fill a page are each listed once when the list is scrolled to its end. */
	@Test
	public void scrollingToTheEndRepeatsNoTour() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Backend.copyTourLine("2", 99, 20);
		String token = Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456");
		// Each line's id comes from the LineId field of the response array that KanFangLineList
		// returns for CityId 99.
		for (JsonElement line : JsonParser.parseString(Phones.call(token, "http://api.example/API/V2/KanFang/KanFangLineList?CityId=99"))
				.getAsJsonObject().getAsJsonArray("response")) {
			Phones.call(token, "http://api.example/API/V2/KanFang/ApplyKanFangLine?Name=%E7%8E%8B&Phone=13800000001&lineId="
					+ line.getAsJsonObject().get("LineId").getAsString());
		}

		MySeeHouseListActivity mine = Robolectric.buildActivity(MySeeHouseListActivity.class).setup().get();
		// The poll waits until at least 20 tours are listed, and that count is kept as the
		// baseline for the pull below.
		Taps.until("my tours", () -> mine.seeHouses.size() >= 20);
		int listed = mine.seeHouses.size();
		DynamicTabPagingTest.pullFromEnd((PullToRefreshListView) mine.findViewById(android.R.id.list));
		// Waits until loading is over and either dataLoaded is set or the list has grown; a growth
		// passes the wait but then fails the size assertion.
		Taps.until("the end of the list", () -> !mine.loading && (mine.dataLoaded || mine.seeHouses.size() > listed));
		// An unchanged size means the pull from the end added no tour a second time.
		assertEquals(listed, mine.seeHouses.size());
	}
}
