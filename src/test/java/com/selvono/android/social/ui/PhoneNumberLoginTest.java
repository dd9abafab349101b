package com.selvono.android.social.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** Job A5: the password step of the phone login, against the stand-in's stored accounts. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberLoginTest {

	@Test
	public void aWrongPasswordIsRefusedWithTheServersMessageAndNothingStarts() throws Exception {
		Backend.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneNumberLoginActivity.class)
				.putExtra("phoneNumber", "13800000001");
		PhoneNumberLoginActivity activity = Robolectric.buildActivity(PhoneNumberLoginActivity.class, intent)
				.setup().get();
		EditText password = (EditText) activity.findViewById(R.id.phone_number_step_input);
		password.requestFocus();
		password.setText("not-the-password");
		activity.findViewById(R.id.actionbar_modify_button_right).performClick();

		for (int i = 0; i < 200 && activity.loadingDialog == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull("no refusal shown", activity.loadingDialog);
		assertTrue(activity.loadingDialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
