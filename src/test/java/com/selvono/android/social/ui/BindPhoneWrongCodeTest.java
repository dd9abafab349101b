/*
 * Submits the SMS code screen with a code of "0000" and a matching password pair, then checks that
 * the refusal arrives as a toast and that the screen stays open. Nothing is bound, so the user can
 * try again on the same screen.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A wrong SMS code binds nothing and the code screen stays. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneWrongCodeTest {

	@Test
	public void aWrongCodeIsRefused() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SMSVerificationCaptchaActivity.class).putExtra("phone", "13900000008");
		SMSVerificationCaptchaActivity code = Robolectric.buildActivity(SMSVerificationCaptchaActivity.class, intent).setup().get();
		((EditText) code.findViewById(R.id.verification_captcha)).setText("0000");
		((EditText) code.findViewById(R.id.password)).setText("888888");
		((EditText) code.findViewById(R.id.confirm)).setText("888888");
		Taps.tap(code.findViewById(R.id.submit));
		// The refusal comes some time after the tap, so the test waits until any toast exists and
		// then reads its text.
		Taps.until("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		// A screen that stays open is the sign that no binding result was returned to the caller.
		assertFalse(code.isFinishing());
	}
}
