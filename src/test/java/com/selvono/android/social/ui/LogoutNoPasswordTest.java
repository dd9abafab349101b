/*
 * Signs a user in, clears that account's password through the API with a captcha from the
 * forgot-password call, then taps exit in the settings. The settings must send the user to
 * PassWordSettingActivity with result 2 and an "exit" extra, not log them out. The test then
 * checks that this screen is laid out as a first-password form and that the login is still held.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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

/** A user whose account has no password is sent to set one instead of being logged out. */
@RunWith(RobolectricTestRunner.class)
public class LogoutNoPasswordTest {

	@Test
	public void aUserWithoutAPasswordMustSetOneFirst() throws Exception {
		SignedInStart.start("13800000004", "444444", "北京");
		// on another phone the user reset the forgotten password with an SMS code
		String api = "http://api.example/API/V2/User/";
		// Both calls pass an empty token, as a logged-out phone would; the captcha is read from
		// response.captcha.
		String code = JsonParser.parseString(Phones.call("", api + "ForgetCaptcha?phone=13800000004"))
				.getAsJsonObject().getAsJsonObject("response").get("captcha").getAsString();
		Phones.call("", api + "ClearPassword?phone=13800000004&Captcha=" + code);

		// Frames are paused and come every 16 ms, so layout passes run as the clock advances
		// instead of on every post.
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		NavSettingActivity settings = Robolectric.buildActivity(NavSettingActivity.class).setup().get();
		Taps.tap(settings.findViewById(R.id.tv_exit));
		Intent next = RegisterPhoneTest.next(settings);
		assertEquals(PassWordSettingActivity.class.getName(), next.getComponent().getClassName());
		// The default 0 tells a missing extra apart from the expected 2.
		assertEquals(2, next.getIntExtra("result", 0));
		assertTrue(next.hasExtra("exit"));
		// the screen asks for a first password: no old one, the new one above its repeat
		PassWordSettingActivity first = Robolectric.buildActivity(PassWordSettingActivity.class, next).setup().get();
		// Idling lets the screen apply the intent's mode to its header and fields before they are
		// read.
		Taps.idle();
		assertEquals("设置密码", ((TextView) first.findViewById(R.id.header_title)).getText().toString());
		assertFalse(first.findViewById(R.id.old_passworld_edit).isShown());
		EditText fresh = (EditText) first.findViewById(R.id.new_password_edit);
		EditText again = (EditText) first.findViewById(R.id.chack_passworld_edit);
		assertEquals("请输入新密码", fresh.getHint().toString());
		assertEquals("请再次输入新密码", again.getHint().toString());
		// Comparing the tops needs a finished layout: the new-password field must sit above its
		// repeat.
		assertTrue(fresh.getTop() < again.getTop());
		// The login is still held, so exit did not clear the session.
		assertNotNull(ModelManager.getInstance().getAlbumStore().getLogin());
	}
}
