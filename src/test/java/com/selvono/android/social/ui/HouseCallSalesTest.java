/*
 * Opens the detail of loupan 11 in Beijing, taps the call button and confirms the dialog, whose
 * buttons read 取消 and 确定. The dial must be an ACTION_CALL intent for the sales number.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Calling sales from a loupan's detail, once confirmed, dials its sales phone. */
@RunWith(RobolectricTestRunner.class)
public class HouseCallSalesTest {

	@Test
	public void aConfirmedCallDialsTheSalesLine() throws Exception {
		NewHouseListTest.inBeijing();
		HouseDetail2Activity detail = Robolectric.buildActivity(HouseDetail2Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), HouseDetail2Activity.class).putExtra("LoupanId", 11)).setup().get();
		// houseDetail is set once the detail has loaded; the call button is tapped only after
		// that.
		Taps.until("the screen", () -> detail.houseDetail != null);
		Taps.tap(detail.findViewById(R.id.call_phone_button));
		// The latest dialog is the confirmation the call button opened.
		android.app.Dialog call = ShadowDialog.getLatestDialog();
		assertEquals("取消", ((TextView) call.findViewById(R.id.messageNegetiveButton)).getText().toString());
		assertEquals("确定", ((TextView) call.findViewById(R.id.messagePositiveButton)).getText().toString());
		Taps.tap(call.findViewById(R.id.messagePositiveButton));

		// The dial intent is read from the application's shadow, where Robolectric records the
		// activities started.
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:13900000011", dial.getDataString());
	}
}
