package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job E14: the see-house tour lines of the city are listed. */
@RunWith(RobolectricTestRunner.class)
public class SeeHouseListTest {

	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void theCitysTourLinesAreListed() throws Exception {
		NewHouseListTest.inBeijing();
		SeeHouseActivity activity = Robolectric.buildActivity(SeeHouseActivity.class).setup().get();
		Taps.until("the tour lines", () -> activity.adapter.getCount() > 0);
		assertTrue("no tour lines listed", activity.adapter.getCount() > 0);
	}
}
