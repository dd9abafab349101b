/*
 * Logs in with an SMS code, starting from the phone-number step. PhoneNumberLoginActivity is built
 * with a phone in its intent, and a tap and a dialog confirmation lead to a
 * MatchingCaptchaActivity intent with style "login". The code the backend recorded for that phone
 * is typed in, and the next tap must start LaunchActivity with LoginStyle 1 and leave "楼友小王" as
 * the current user.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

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

/** From the phone login step the user asks for an SMS code and logs in with it. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeLoginTest {

	@Test
	public void theSmsCodeLogsTheUserIn() throws Exception {
		Backend.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneNumberLoginActivity.class)
				.putExtra("phoneNumber", "13800000001");
		PhoneNumberLoginActivity phone = Robolectric.buildActivity(PhoneNumberLoginActivity.class, intent).setup().get();
		Taps.tap(phone.findViewById(R.id.phone_number_step_input_country_code));
		// The tap above opens currentDialog; confirming it sends the code and starts the captcha
		// screen.
		Taps.tap(phone.currentDialog.findViewById(R.id.messageNegetiveButton));
		// next returns the intent the activity started last, which is used to build the following
		// screen.
		Intent matching = RegisterPhoneTest.next(phone);
		assertEquals("login", matching.getStringExtra("style"));

		MatchingCaptchaActivity captcha = Robolectric.buildActivity(MatchingCaptchaActivity.class, matching).setup().get();
		((EditText) captcha.findViewById(R.id.captcha_matching_card_code)).setText(Backend.lastSms("13800000001"));
		Taps.tap(captcha.findViewById(R.id.nextButton));
		Intent launch = RegisterPhoneTest.next(captcha);
		assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
		// The default of 0 makes a missing LoginStyle extra fail the check instead of passing by
		// chance.
		assertEquals(1, launch.getIntExtra("LoginStyle", 0));
		assertEquals("楼友小王", ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName());
	}
}
