package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The louba entry: the Mine tab shows it to a developer (user type 3), not to a buyer. */
@RunWith(RobolectricTestRunner.class)
public class LoubaEntryTest {

	@Test
	public void aDeveloperHasTheLoubaEntry() throws Exception {
		SignedInStart.start("13800000005", "555555", "北京");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Taps.tap(main.findViewById(R.id.btn_main_setting_tab));
		View louba = main.findViewById(R.id.tv_louba);
		Taps.until("the louba entry", () -> louba.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, louba.getVisibility());
	}
}
