package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job C7, the admin's entry: the loupan's consultant gets the publishing newest-dynamics screen from its detail. */
@RunWith(RobolectricTestRunner.class)
public class NewestPublishEntryTest {

	@Test
	public void theConsultantIsOfferedToPublish() throws Exception {
		AreaE.start("13800000002", "654321", "北京"); // 置业顾问李, the approved consultant of 望京花园 (11)
		HouseDetail2Activity detail = Robolectric.buildActivity(HouseDetail2Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), HouseDetail2Activity.class).putExtra("LoupanId", 11)).setup().get();
		Taps.until("the detail", () -> detail.houseDetail != null);
		Taps.tap(detail.findViewById(R.id.button_more_dynamic_info));
		Intent newest = shadowOf(detail).getNextStartedActivity();
		assertEquals(DynamicNewestActivity.class.getName(), newest.getComponent().getClassName());
		assertTrue(newest.getBooleanExtra("IsPublish", false));
	}
}
