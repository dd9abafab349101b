/*
 * Checks that publishing a listing stops at a dialog until the backend opens the service for the
 * signed-in account, and that afterwards the tap reaches the form's own checks. The same intent
 * builds the publish screen twice, with Backend.openTrueHouse called between the two runs, so the
 * backend's state for the account is the only difference between the taps.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The paid rule: a realtor publishes a verified ("true house") listing only once the service is opened. */
@RunWith(RobolectricTestRunner.class)
public class TrueHousePublishTest {

	@Test
	public void aRealtorPublishesOnlyOnceTheServiceIsOpened() throws Exception {
		SignedInStart.start("13800000002", "654321", "深圳");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleHirePublishActivity.class).putExtra("houseId", 0)
				.putExtra("houseTag", 4).putExtra("type", 0);
		SingleHirePublishActivity closed = Robolectric.buildActivity(SingleHirePublishActivity.class, intent).setup().get();
		// The tap waits until userPhone is set, so it acts on a loaded screen instead of racing
		// its load.
		Taps.until("the user's phone", () -> closed.userPhone != null);
		Taps.tap(closed.findViewById(R.id.title_bar_right_btn));
		assertEquals("您暂未开通真实房源，请咨询客服：000－0000000",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageContent)).getText().toString());
		// The blocked path shows only the dialog; no toast means the form's checks were not
		// reached.
		assertNull(ShadowToast.getTextOfLatestToast());

		Backend.openTrueHouse("13800000002");
		// Without the reset, getLatestDialog would still return the first screen's dialog and the
		// assertNull at the end would fail.
		ShadowDialog.reset();
		SingleHirePublishActivity opened = Robolectric.buildActivity(SingleHirePublishActivity.class, intent).setup().get();
		Taps.until("the user's phone", () -> opened.userPhone != null);
		Taps.tap(opened.findViewById(R.id.title_bar_right_btn));
		// The toast is polled for because it appears only after the check ends, not at the tap.
		Taps.until("the form's own check", () -> ShadowToast.getTextOfLatestToast() != null);
		// Past the paid check, the form's own checks start.
		assertEquals("您的标题未填写", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
