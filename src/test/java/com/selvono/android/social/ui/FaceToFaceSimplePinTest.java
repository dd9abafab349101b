package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

	/** On the pad without a server, a fifth digit is ignored, so one delete clears the fourth dot. */
	@Test
	public void aFifthDigitIsIgnored() throws Exception {
		FaceToFaceCreateChatGroup pad = Robolectric.buildActivity(FaceToFaceCreateChatGroup.class).setup().get();
		for (int button : new int[] { R.id.button_pin_5, R.id.button_pin_6, R.id.button_pin_7, R.id.button_pin_8, R.id.button_pin_9 }) {
			Taps.tap(pad.findViewById(button));
		}
		Taps.tap(pad.findViewById(R.id.linearlayout_delete));
		assertEquals(R.drawable.gesture_circle_off, shadowOf(pad.findViewById(R.id.imageview_pin_number_4).getBackground()).getCreatedFromResId());
	}
}
