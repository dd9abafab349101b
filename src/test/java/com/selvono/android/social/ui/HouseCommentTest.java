/*
 * Rates loupan 12 four stars with a comment and submits it from the header button. It then polls
 * the loupan's comment list on the server until the text appears, and checks both the text and a
 * Star of 4.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A rated comment on a loupan is stored among the loupan's comments. */
@RunWith(RobolectricTestRunner.class)
public class HouseCommentTest {

	@Test
	public void aRatedCommentIsStoredWithTheLoupan() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.login("13800000001", "123456");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailSubmitCommentActivity.class)
				.putExtra("loupanid", 12).putExtra("loupanName", "");
		HouseDetailSubmitCommentActivity screen = Robolectric.buildActivity(HouseDetailSubmitCommentActivity.class, intent).setup().get();
		((RatingBar) screen.findViewById(R.id.rate)).setProgress(4);
		((EditText) screen.findViewById(R.id.comment_input)).setText("采光很好，物业一般");
		Taps.tap(screen.findViewById(R.id.header_button));
		// A one-slot array lets the lambda keep the last answer for the final assert.
		String[] list = { "" };
		Taps.until("the comment stored", () -> {
			try {
				// The list is read with no token.
				list[0] = Phones.call(null, "http://lbtest.example/API/V2/Dynamic/LoupanDynamicListByLoupanId?loupanId=12&cityId=1&DynamicType=2");
			} catch (Exception e) {
				// The lambda cannot throw checked exceptions, so a failed call fails the test as
				// an AssertionError.
				throw new AssertionError(e);
			}
			return list[0].contains("采光很好");
		});
		assertTrue(list[0], list[0].contains("采光很好，物业一般") && list[0].contains("\"Star\":\"4\""));
	}
}
