package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job B7's rule: a too simple PIN (1111) is refused on the device and the pad is cleared for another. */
@RunWith(RobolectricTestRunner.class)
public class FaceToFaceSimplePinTest {

	@Test
	public void aTooSimplePinIsRefused() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		F2FCreateChatGroupActivity activity = Robolectric.buildActivity(F2FCreateChatGroupActivity.class).setup().get();
		for (int i = 0; i < 4; i++) {
			activity.findViewById(R.id.button_pin_1).performClick();
		}
		TextView message = (TextView) activity.findViewById(R.id.textview_pin_error_message);
		for (int i = 0; i < 200 && message.getText().length() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals("数字过于简单,需重新约定", message.getText().toString());
		assertEquals("", activity.pinCode);
	}
}
