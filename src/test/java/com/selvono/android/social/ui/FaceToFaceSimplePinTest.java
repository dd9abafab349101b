package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A too simple PIN (1111) is refused on the device and the pad is cleared for another. */
@RunWith(RobolectricTestRunner.class)
public class FaceToFaceSimplePinTest {

	@Test
	public void aTooSimplePinIsRefused() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		F2FCreateChatGroupActivity activity = Robolectric.buildActivity(F2FCreateChatGroupActivity.class).setup().get();
		for (int i = 0; i < 4; i++) {
			Taps.tap(activity.findViewById(R.id.button_pin_1));
		}
		TextView message = (TextView) activity.findViewById(R.id.textview_pin_error_message);
		Taps.until("the refusal", () -> message.getText().length() > 0);
		assertEquals("数字过于简单,需重新约定", message.getText().toString());
		assertEquals("", activity.pinCode);
	}
}
