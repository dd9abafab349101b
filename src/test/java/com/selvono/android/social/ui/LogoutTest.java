package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.time.Duration;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.fragment.NavSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** Job A10 (issue 7): in the settings a user with a password logs out; the session is cleared and the hub is told. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

	@Test
	public void exitClearsTheSession() throws Exception {
		// a logged-in user in a chosen city, as MainActivity has them
		AreaE.start("13800000001", "123456", "北京");
		// frames come at the display's pace (the settings screen lays its rows out again before each draw)
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		NavSettingActivity settings = Robolectric.buildActivity(NavSettingActivity.class).setup().get();
		Taps.tap(settings.findViewById(R.id.tv_exit));
		Taps.until("the settings close", settings::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		assertNull(ModelManager.getInstance().getAlbumStore().getLogin());
	}
}
