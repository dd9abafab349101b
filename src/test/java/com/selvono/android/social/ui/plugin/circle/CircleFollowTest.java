package com.selvono.android.social.ui.plugin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.HeaderViewListAdapter;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.Taps;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.ui.Phones;
import com.selvono.android.social.ui.SwitchCitySearchTest;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A circle picked by district (not the first; found by a keyword search there) is followed from its row and then counts among my circles. */
@RunWith(RobolectricTestRunner.class)
public class CircleFollowTest {

	@Test
	public void aCirclePickedByDistrictIsFollowed() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		Phones.login("13800000001", "123456");

		CircleDistrictActivity districts = Robolectric.buildActivity(CircleDistrictActivity.class).setup().get();
		Taps.until("districts.districtAdapter != null", () -> districts.districtAdapter != null);
		int haidian = 0;
		while (!"海淀区".equals(districts.districts.get(haidian).getDistrictName())) {
			haidian++;
		}
		Taps.tapRow(districts.districtList, haidian);
		Intent pick = shadowOf(districts).getNextStartedActivity();
		// 返回 closes the district list
		Taps.tap(districts.findViewById(R.id.backspace));
		assertTrue(districts.isFinishing());

		CircleSelectActivity select = Robolectric.buildActivity(CircleSelectActivity.class, pick).setup().get();
		Taps.until("select.houseAdapter != null && select.houseAdapter.getCount() > 0", () -> select.houseAdapter != null && select.houseAdapter.getCount() > 0);
		// each circle's row: its name and distance, no word of the row layout's own
		Taps.idle();
		SwitchCitySearchTest.showsNone(select.houseListView, "楼盘名称", "均价", "地址", "0米");
		// the district's circles searched by a keyword (Enter): only the matching estate is listed
		HouseListAdapter all = select.houseAdapter;
		Taps.tap(select.findViewById(R.id.btn_search));
		select.searchEdit.setText("书香");
		select.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		Taps.until("the search results", () -> select.houseAdapter != all);
		assertEquals(1, select.houseAdapter.getCount());
		CircleHouseEntity house = (CircleHouseEntity) select.houseAdapter.getItem(0);
		assertEquals("海淀书香苑", house.getLoupanName());
		Taps.tap(select.houseListView.getChildAt(0 - select.houseListView.getFirstVisiblePosition()).findViewById(R.id.circle_select_add));
		Taps.until("house isIsAttention", house::isIsAttention);

		// the screen opened again: 搜索 offers the keyword searched before, and a tap searches it
		CircleSelectActivity again = Robolectric.buildActivity(CircleSelectActivity.class, pick).setup().get();
		Taps.until("the district's circles", () -> again.houseAdapter != null);
		Taps.tap(again.findViewById(R.id.btn_search));
		Taps.until("the search history", () -> again.houseListView.getAdapter() instanceof HeaderViewListAdapter
				&& ((HeaderViewListAdapter) again.houseListView.getAdapter()).getWrappedAdapter() instanceof SearchHistoryAdapter);
		Taps.tapRow(again.houseListView, again.houseListView.getHeaderViewsCount());
		Taps.until("the history's results", () -> again.houseAdapter != null && again.houseAdapter.getCount() == 1);

		CircleHomeActivity home = Robolectric.buildActivity(CircleHomeActivity.class).setup().get();
		Taps.until("我的业主圈(1)", () -> "我的业主圈(1)".equals(home.countText.getText().toString()));
		assertEquals(house.getLoupanName(), ((CircleHouseEntity) home.houseAdapter.getItem(0)).getLoupanName());
	}
}
