package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first page: a house entrusted today is in the owner's list, whose first page asks up to today's date. */
@RunWith(RobolectricTestRunner.class)
public class EntrustTodayTest {

	@Test
	public void todaysEntrustIsListed() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// the owner entrusts a house from another phone of his
		Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456"),
				"http://api.example/API/V2/esf/AddEntrustHouse?CommunityName=abc&ownPhone=13800000001&TradeType=1&CityId=1&Price=300");
		Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
		WtManageActivity.start(mine, 1);
		WtManageActivity list = Robolectric.buildActivity(WtManageActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
		Taps.until("the list", () -> list.houses != null);
		assertEquals(2, list.houses.size());
		assertEquals("abc", list.houses.get(0).getCommunityName());
	}
}
