package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.model.entity.House;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

/** The nearby list offers the loupans near the user, and the one tapped is handed back to tag the post. */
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
		// 22 loupans past 望京花园 make the keyword's matches and the nearby list more than a page
		String me = Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456");
		for (int i = 1; i <= 22; i++) {
			Phones.call(me, "http://api.example/API/V2/Loupan/AddLoupan?CityId=1&Lng=116.47&Lat=" + (40.0 + i * 0.001)
					+ "&LoupanName=" + URLEncoder.encode("测试苑" + i, "UTF-8"));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearbyHousesActivity.class);
		NearbyHousesActivity nearby = Robolectric.buildActivity(NearbyHousesActivity.class, intent).setup().get();
		Taps.until("the screen", () -> !nearby.houses.isEmpty());
		assertEquals("望京花园", nearby.houses.get(0).getLoupanName());

		// a keyword with more than a page of matches pages through them all and nothing else, then ends
		nearby.searchInput.setText("测试苑");
		Taps.until("the first page of matches", () -> nearby.houses.size() == 20 && nearby.houses.get(0).getLoupanName().contains("测试苑"));
		assertEquals(View.VISIBLE, nearby.loadingView.getVisibility());
		DynamicTabPagingTest.pullFromEnd(nearby.listView);
		Taps.until("the next page", () -> !nearby.loadingMore);
		DynamicTabPagingTest.pullFromEnd(nearby.listView);
		Taps.until("the end", () -> !nearby.loadingMore);
		assertEquals(22, nearby.houses.stream().filter(h -> h.getLoupanName().contains("测试苑")).map(House::getLoupanId).distinct().count());
		assertEquals(22, nearby.houses.size());
		assertEquals(View.VISIBLE, nearby.emptyView.getVisibility());
		assertEquals(View.GONE, nearby.loadingView.getVisibility());
		// the keyword cleared, the nearby list pages again to its 24 rows
		nearby.searchInput.setText("");
		Taps.until("the nearby list again", () -> nearby.houses.size() == 20);
		assertEquals(View.VISIBLE, nearby.loadingView.getVisibility());
		DynamicTabPagingTest.pullFromEnd(nearby.listView);
		Taps.until("the nearby list's next page", () -> nearby.houses.size() == 24);

		ListView rows = (ListView) nearby.listView.getRefreshableView();
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		assertEquals(Activity.RESULT_OK, shadowOf(nearby).getResultCode());
		assertEquals(11, shadowOf(nearby).getResultIntent().getIntExtra("houseId", 0));
		assertEquals("望京花园", shadowOf(nearby).getResultIntent().getStringExtra("houseName"));
	}
}
