package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Area E job 5: my second-hand and rental homes: a private owner with a bound phone manages listings and entrusts a house. */
@RunWith(RobolectricTestRunner.class)
public class MineHomeTest {

	@Test
	public void anOwnerWithABoundPhoneReachesManageAndEntrust() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		EsfMineHomeActivity esf = Robolectric.buildActivity(EsfMineHomeActivity.class).setup().get();
		NewHouseListTest.await(() -> esf.esfPhone != null);
		assertEquals("13800000001", esf.esfPhone);
		esf.findViewById(R.id.publish_text).performClick();
		assertEquals(EsfMinePublishManage.class.getName(), next(esf));
		esf.findViewById(R.id.rob_text).performClick();
		assertEquals(WtMineHomeActivity.class.getName(), next(esf));

		CzfMineHomeActivity czf = Robolectric.buildActivity(CzfMineHomeActivity.class).setup().get();
		NewHouseListTest.await(() -> czf.bindPhone != null);
		czf.findViewById(R.id.lay_lease).performClick();
		assertEquals(LeaseModeActivity.class.getName(), next(czf));
		czf.findViewById(R.id.lay_rob).performClick();
		assertEquals(WtMineHomeActivity.class.getName(), next(czf));
	}

	private static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}
}
