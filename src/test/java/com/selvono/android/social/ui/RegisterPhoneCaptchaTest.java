package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job A8: registering a phone. The code the stand-in issues for a new number reaches the captcha
 * screen, and typing it there leads on to the profile step.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterPhoneCaptchaTest {

	@Test
	public void theIssuedCodeIsAcceptedAndLeadsToTheProfileStep() throws Exception {
		Backend.start();
		Intent start = new Intent(RuntimeEnvironment.getApplication(), RegisterPhoneNumberActivity.class)
				.putExtra("style", "register");
		RegisterPhoneNumberActivity register = Robolectric.buildActivity(RegisterPhoneNumberActivity.class, start)
				.setup().get();
		((EditText) register.findViewById(R.id.country_phone_number)).setText("13900000019");
		register.findViewById(R.id.next_step_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton).performClick();

		Intent matching = nextStarted(register);
		assertEquals(MatchingCaptchaActivity.class.getName(), matching.getComponent().getClassName());
		String code = matching.getStringExtra("captcha");
		assertNotNull(code);

		MatchingCaptchaActivity captcha = Robolectric.buildActivity(MatchingCaptchaActivity.class, matching)
				.setup().get();
		((EditText) captcha.findViewById(R.id.captcha_matching_card_code)).setText(code);
		captcha.findViewById(R.id.nextButton).performClick();
		assertEquals(UserInfoPhoneNumberActivity.class.getName(),
				nextStarted(captcha).getComponent().getClassName());
	}

	static Intent nextStarted(Activity activity) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("nothing started");
	}
}
