package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.fragment.NavSettingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** Job A10 (issue 7): a user whose account has no password is sent to set one instead of being logged out. */
@RunWith(RobolectricTestRunner.class)
public class LogoutNoPasswordTest {

	@Test
	public void aUserWithoutAPasswordMustSetOneFirst() throws Exception {
		AreaE.start("13800000004", "444444", "北京");
		// on another phone the user reset the forgotten password with an SMS code
		String api = "http://api.example/API/V2/User/";
		String code = JsonParser.parseString(Phones.call("", api + "ForgetCaptcha?phone=13800000004"))
				.getAsJsonObject().getAsJsonObject("response").get("captcha").getAsString();
		Phones.call("", api + "ClearPassword?phone=13800000004&Captcha=" + code);

		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		NavSettingActivity settings = Robolectric.buildActivity(NavSettingActivity.class).setup().get();
		Taps.tap(settings.findViewById(R.id.tv_exit));
		Intent next = RegisterPhoneTest.next(settings);
		assertEquals(PassWordSettingActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("result", 0));
		assertTrue(next.hasExtra("exit"));
		assertNotNull(ModelManager.getInstance().getAlbumStore().getLogin());
	}
}
