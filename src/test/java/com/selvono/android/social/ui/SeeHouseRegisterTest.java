/*
 * Runs the tour sign-up form from start to finish. A signed-in user opens SeeHouseRegisterActivity
 * with a line id and departure time in the intent, enters a phone, asks for an SMS code, types the
 * code the backend recorded and submits. The code is typed only after expectedCode becomes
 * non-negative, so the request has been answered first. Success is shown by a MessageDialog and by
 * the phone being stored under prefPhoneKey.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.PreferenceUtils;
import com.selvono.android.social.ui.fragment.MessageDialog;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Signing up for a tour line with the SMS code confirms the sign-up. */
@RunWith(RobolectricTestRunner.class)
public class SeeHouseRegisterTest {

	@Test
	public void aSignUpWithTheSentCodeIsConfirmed() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Context context = RuntimeEnvironment.getApplication();

		Intent intent = new Intent(context, SeeHouseRegisterActivity.class).putExtra("lineId", "1")
				.putExtra("DepartureTime", "2030-01-01 09:00:00");
		SeeHouseRegisterActivity activity = Robolectric.buildActivity(SeeHouseRegisterActivity.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.see_house_register_phone)).setText("13800000001");
		Taps.tap(activity.findViewById(R.id.see_house_register_code_button));
		// A negative expectedCode means no code has come back yet; zero or more means the send was
		// answered.
		Taps.until("the code sent", () -> activity.expectedCode >= 0);
		((EditText) activity.findViewById(R.id.see_house_register_code)).setText(Backend.lastSms("13800000001"));
		Taps.tap(activity.findViewById(R.id.see_house_register_submit));
		Taps.until("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
		assertTrue("no confirmation shown", ShadowDialog.getLatestDialog() instanceof MessageDialog);
		// Reading the phone back through PreferenceUtils shows that the submit saved it, not just
		// that a dialog appeared.
		assertEquals("13800000001", PreferenceUtils.getString(SeeHouseRegisterActivity.prefPhoneKey, activity));
	}
}
