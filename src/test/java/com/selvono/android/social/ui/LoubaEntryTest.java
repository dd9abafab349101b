package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job A2, the louba entry: a developer (user type 3) finds it on the Mine tab, and it opens the back office. */
@RunWith(RobolectricTestRunner.class)
public class LoubaEntryTest {

	@Test
	public void aDeveloperOpensTheBackOffice() throws Exception {
		AreaE.start("13800000005", "555555", "北京");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Taps.tap(main.findViewById(R.id.btn_main_setting_tab));
		View louba = main.findViewById(R.id.tv_louba);
		Taps.until("the louba entry", () -> louba.getVisibility() == View.VISIBLE);
		Taps.tap(louba);
		assertEquals(ManageLoubaActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
