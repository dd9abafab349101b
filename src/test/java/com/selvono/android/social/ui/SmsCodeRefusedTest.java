/*
 * Sends a wrong SMS login code and checks that it is refused. The test builds
 * MatchingCaptchaActivity for a login, asks for a code to be resent and waits until the backend
 * has recorded one, then submits a five-digit code. The answer must be an alert reading "验证码错误",
 * with no next activity started and no login stored.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An SMS login code that does not match the one sent is refused, and nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeRefusedTest {

	@Test
	public void aWrongCodeIsRefused() throws Exception {
		Backend.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchingCaptchaActivity.class)
				.putExtra("style", "login").putExtra("phoneNumber", "13800000001");
		MatchingCaptchaActivity captcha = Robolectric.buildActivity(MatchingCaptchaActivity.class, intent).setup().get();
		// The resend tap asks the server to send a code, so a real code exists to be mismatched.
		Taps.tap(captcha.findViewById(R.id.captcha_matching_card_resend));
		Taps.until("the code is sent", () -> {
			try {
				// lastSms can throw IOException, which the lambda cannot declare, so it is
				// rethrown as an AssertionError that fails the test.
				return Backend.lastSms("13800000001") != null;
			} catch (java.io.IOException e) {
				throw new AssertionError(e);
			}
		});
		// five digits never match the six the server sends
		((EditText) captcha.findViewById(R.id.captcha_matching_card_code)).setText("12345");
		Taps.tap(captcha.findViewById(R.id.nextButton));
		// alertDialog stays null until the server's answer has been handled.
		Taps.until("the answer", () -> captcha.alertDialog != null);
		assertEquals("验证码错误", ((TextView) captcha.alertDialog.findViewById(R.id.messageContent)).getText().toString());
		// A null next activity shows that the refused code did not move on to any screen.
		assertNull(shadowOf(captcha).getNextStartedActivity());
		// A null login shows that nothing was stored for the user after the refusal.
		assertNull(ModelManager.getInstance().getAlbumStore().getLogin());
	}
}
