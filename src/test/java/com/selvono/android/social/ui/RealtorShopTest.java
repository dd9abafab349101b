package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Area E job 11: the city's realtors are listed; a realtor's shop shows them and their listings for sale, which open. */
@RunWith(RobolectricTestRunner.class)
public class RealtorShopTest {

	@Test
	public void aRealtorsShopShowsTheirListings() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		EsfJJRListActivity list = Robolectric.buildActivity(EsfJJRListActivity.class).setup().get();
		NewHouseListTest.await(() -> list.listAdapter != null);
		assertEquals(1, list.listAdapter.getCount());
		list.onItemClick(null, list.listAdapter.getView(0, null, null), 1, 0);
		Intent shop = shadowOf(list).getNextStartedActivity();

		EsfJJRDPActivity realtor = Robolectric.buildActivity(EsfJJRDPActivity.class, shop).setup().get();
		NewHouseListTest.await(() -> realtor.saleList.size() > 0);
		assertEquals(list.entries.get(0).getEnrolnName(), realtor.nameText.getText().toString());
		assertEquals(2, realtor.saleList.size());
		realtor.onItemClick(null, realtor.saleAdapter.getView(1, null, null), 2, 0);
		Intent detail = shadowOf(realtor).getNextStartedActivity();
		assertEquals(EsfRealDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(realtor.saleList.get(1).getID(), detail.getIntExtra("houseId", 0));
	}
}
