/*
 * Signs in, opens the consultant application form for one loupan, fills every field but gives a
 * seven-digit phone, and submits. The form must answer with the phone-format toast and stay open.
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

/** An application with a phone number that is not a mobile number is refused before sending. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPropertyPhoneTest {

	@Test
	public void aBadPhoneIsRefused() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterPropertyActivity.class)
				.putExtra("loupanName", "海淀书香苑").putExtra("loupanId", 12).putExtra("status", "N");
		RegisterPropertyActivity form = Robolectric.buildActivity(RegisterPropertyActivity.class, intent).setup().get();
		((EditText) form.findViewById(R.id.nameInputText)).setText("王小明");
		((EditText) form.findViewById(R.id.phoneInputText)).setText("1380000");
		((EditText) form.findViewById(R.id.addressInputText)).setText("海淀置业");
		((EditText) form.findViewById(R.id.detailInputText)).setText("3");
		Taps.tap(form.findViewById(R.id.submitBtn));
		// The toast may only show after queued work has run, so it is polled for rather than read
		// once. The assertFalse after it checks that the refusal left the form open.
		Taps.until("the phone refused", () -> "手机号格式有误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(form.isFinishing());
	}
}
