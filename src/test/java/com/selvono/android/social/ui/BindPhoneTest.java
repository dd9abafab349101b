/*
 * Enters a phone number on the SMS screen and checks that the code screen is started with the
 * digits only. It then reads the code sent to that number through the test SMS endpoint, submits
 * it with a new password, and checks that the new number and password can log in. The code screen
 * is built from the intent the first screen asked to start, so the extras pass from one screen to
 * the next as they would in the app.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A phone bound with the SMS code and a password logs the user in. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

	@Test
	public void aBoundPhoneLogsIn() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Context context = RuntimeEnvironment.getApplication();
		// The number is given with spaces; the assertion on "phone" below expects "139 0000 0009"
		// to arrive as "13900000009".
		Intent intent = new Intent(context, SMSVerificationActivity.class).putExtra("phone", "139 0000 0009");
		SMSVerificationActivity sms = Robolectric.buildActivity(SMSVerificationActivity.class, intent).setup().get();
		// Focus on the field stands in for the user having typed into it.
		sms.phoneEdit.requestFocus(); // the user has typed into it
		Taps.tap(sms.findViewById(R.id.next));
		// The next screen is started after the tap's work finishes, so the test waits for the
		// started-for-result intent before taking it.
		Taps.until("the code screen opens", () -> shadowOf(sms).peekNextStartedActivityForResult() != null);
		Intent next = shadowOf(sms).getNextStartedActivityForResult().intent;
		assertEquals("13900000009", next.getStringExtra("phone"));

		// Another signed-in user's token reads the last message sent to the number; the regex on
		// the next line keeps only the digits after "Text":" as the code to type.
		String text = Phones.call(Phones.token(context, "13800000002", "654321"), "http://sms.example/last?phone=13900000009");
		SMSVerificationCaptchaActivity code = Robolectric.buildActivity(SMSVerificationCaptchaActivity.class, next).setup().get();
		((EditText) code.findViewById(R.id.verification_captcha)).setText(text.replaceAll(".*\"Text\":\"(\\d+)\".*", "$1"));
		((EditText) code.findViewById(R.id.password)).setText("888888");
		((EditText) code.findViewById(R.id.confirm)).setText("888888");
		Taps.tap(code.findViewById(R.id.submit));
		Taps.until("the code screen closes", code::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
		// A token from the new number and new password shows that the binding created a login.
		assertTrue(Phones.token(context, "13900000009", "888888") != null);
	}
}
