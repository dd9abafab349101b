package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job D10: a loupan whose reviews the user read on its detail is listed among the recently browsed. */
@RunWith(RobolectricTestRunner.class)
public class BrowsedHousesTest {

	@Test
	public void aLoupanReadIsListedAsBrowsed() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.login("13800000001", "123456");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetail2Activity.class).putExtra("LoupanId", 12);
		HouseDetail2Activity detail = Robolectric.buildActivity(HouseDetail2Activity.class, intent).setup().get();
		NewHouseListTest.await(() -> detail.houseDetail != null);
		detail.findViewById(R.id.radio_review_inner).performClick();
		AreaE.idle(500);

		DetailInfoHistoryActivity history = Robolectric.buildActivity(DetailInfoHistoryActivity.class).setup().get();
		NewHouseListTest.await(() -> !history.historyList.isEmpty());
		assertEquals(1, history.historyList.size());
		assertEquals(12, history.historyList.get(0).getLoupanId());
	}
}
