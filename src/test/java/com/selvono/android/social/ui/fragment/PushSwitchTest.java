package com.selvono.android.social.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.SignedInStart;
import com.selvono.android.social.ui.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** Switching push off in the settings tells the server and stays off when the settings open again. */
@RunWith(RobolectricTestRunner.class)
public class PushSwitchTest {

	@Test
	public void pushSwitchedOffStaysOff() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		ShadowChoreographer.setPaused(true); // frames come with the clock: the rows' pre-draw listener relays them out every frame
		NavSettingActivity settings = Robolectric.buildActivity(NavSettingActivity.class).setup().get();
		Taps.tap(settings.findViewById(R.id.toggle_button_container));
		Taps.until("the server's answer", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("推送已关闭", ShadowToast.getTextOfLatestToast());

		NavSettingActivity again = Robolectric.buildActivity(NavSettingActivity.class).setup().get();
		assertFalse(again.pushToggle.isChecked());
	}
}
