/*
 * Signs in, opens the older detail for loupan 12, and applies to its group buy through the button
 * and its confirmation dialog. It then checks that the detail records the application and that the
 * button becomes a disabled 已报名 label.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Joining a loupan's group buy from its detail marks it applied there. */
@RunWith(RobolectricTestRunner.class)
public class HouseGroupBuyTest {

	@Test
	public void joiningTheGroupBuyMarksItApplied() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.login("13800000001", "123456");
		HouseDetail2Activity detail = Robolectric.buildActivity(HouseDetail2Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), HouseDetail2Activity.class).putExtra("LoupanId", 12)).setup().get();
		Taps.until("the screen", () -> detail.houseDetail != null);
		// This precondition matters: if the loupan were already applied, the later wait would pass
		// without the tap doing anything.
		assertFalse(detail.houseDetail.isIsApply());
		Taps.tap(HouseDetailTest.scrolledTo(detail, R.id.btn_tuangou_apply));
		// Applying goes through the latest dialog's messageNegetiveButton; the wait below ends
		// only once the application has taken effect.
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		Taps.until("the screen", () -> detail.houseDetail.isIsApply());
		assertTrue(detail.houseDetail.isIsApply());
		assertFalse(detail.tuanGouButton.isEnabled());
		assertEquals("已报名", detail.tuanGouButton.getText().toString());
	}
}
