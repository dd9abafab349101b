package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A loupan whose reviews the user read on its detail is listed among the recently browsed. */
@RunWith(RobolectricTestRunner.class)
public class BrowsedHousesTest {

	@Test
	public void aLoupanReadIsListedAsBrowsed() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.login("13800000001", "123456");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetail2Activity.class).putExtra("LoupanId", 12);
		HouseDetail2Activity detail = Robolectric.buildActivity(HouseDetail2Activity.class, intent).setup().get();
		Taps.until("the screen", () -> detail.houseDetail != null);
		// the detail's 浏览记录 opens the browsed list
		TextView browsed = (TextView) HouseDetailTest.scrolledTo(detail, R.id.loupan_history_view);
		assertEquals("浏览记录", browsed.getText().toString());
		Taps.tap(browsed);
		assertEquals(DetailInfoHistoryActivity.class.getName(), Phones.next(detail).getComponent().getClassName());
		detail.listView.setSelection(0);
		Taps.tap(detail.findViewById(R.id.radio_review_inner));

		// The list is opened again (as the user would) until the visit, sent in the background, is in.
		DetailInfoHistoryActivity[] history = new DetailInfoHistoryActivity[1];
		long[] opened = new long[1];
		Taps.until("the loupan listed as browsed", () -> {
			if (System.currentTimeMillis() - opened[0] > 2000) {
				history[0] = Robolectric.buildActivity(DetailInfoHistoryActivity.class).setup().get();
				opened[0] = System.currentTimeMillis();
			}
			return !history[0].historyList.isEmpty();
		});
		assertEquals(1, history[0].historyList.size());
		assertEquals(12, history[0].historyList.get(0).getLoupanId());
	}
}
