/*
 * Walks the password-reset path. The forget screen is opened with the typed number, and its action
 * button plus the dialog's button send an SMS code. The next intent, taken with
 * RegisterPhoneTest.next, opens the captcha screen. The code is read from the backend's last SMS
 * to that same number and typed in, after which the user should be logged in as that account.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A user who forgot the password gets an SMS code, which clears the password and logs them in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

	@Test
	public void theSmsCodeClearsThePasswordAndLogsIn() throws Exception {
		Backend.start();
		// the login screen's "get password again" passes the typed number
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class)
				.putExtra("number", "13800000002").putExtra("", "");
		ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
		Taps.tap(forget.findViewById(R.id.itemAction));
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		Intent matching = RegisterPhoneTest.next(forget);
		// The captcha intent must carry isClear as true; the test fails if the forget screen
		// leaves it out.
		assertTrue(matching.getBooleanExtra("isClear", false));

		MatchingCaptchaActivity captcha = Robolectric.buildActivity(MatchingCaptchaActivity.class, matching).setup().get();
		((EditText) captcha.findViewById(R.id.captcha_matching_card_code)).setText(Backend.lastSms("13800000002"));
		Taps.tap(captcha.findViewById(R.id.nextButton));
		Intent launch = RegisterPhoneTest.next(captcha);
		// LoginStyle 1 on the launch intent and the current user's nickname together show that the
		// code logged the account in.
		assertEquals(1, launch.getIntExtra("LoginStyle", 0));
		assertEquals("置业顾问李", ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName());
	}
}
