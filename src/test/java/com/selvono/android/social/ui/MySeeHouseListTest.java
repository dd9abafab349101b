package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My tour sign-ups lists the tour lines I signed up for, and only those. */
@RunWith(RobolectricTestRunner.class)
public class MySeeHouseListTest {

	@Test
	public void myToursListTheLineISignedUpFor() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// The user signed up for the Shanghai line (as SeeHouseRegisterActivity's submit posts it).
		String token = Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456");
		Phones.call(token, "http://api.example/API/V2/KanFang/ApplyKanFangLine?lineId=2&Name=%E7%8E%8B&Phone=13800000001");

		MySeeHouseListActivity mine = Robolectric.buildActivity(MySeeHouseListActivity.class).setup().get();
		Taps.until("my tours", () -> mine.seeHouses.size() > 0);
		assertEquals(1, mine.seeHouses.size());
		assertEquals("浦东滨江看房团", mine.seeHouses.get(0).getLineName());
		assertEquals(1, mine.adapter.getCount());
	}
}
