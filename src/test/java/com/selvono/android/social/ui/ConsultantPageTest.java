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

/** Job D16: a consultant tapped in the city's consultants opens his page, built from the row's user. */
@RunWith(RobolectricTestRunner.class)
public class ConsultantPageTest {

	@Test
	public void aConsultantsPageOpens() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		PropertyConsultantsListActivity list = Robolectric.buildActivity(PropertyConsultantsListActivity.class).setup().get();
		Taps.until("the consultants", () -> list.consultants != null && !list.consultants.isEmpty() && list.gridView.getChildCount() > 0);
		Taps.tapRow(list.gridView, 0);
		Intent opened = shadowOf(list).getNextStartedActivity();
		PropertyConsultantInfoActivity page = Robolectric.buildActivity(PropertyConsultantInfoActivity.class, opened).setup().get();
		assertEquals("置业顾问李", ((TextView) page.findViewById(R.id.consultant_item_1_nickname)).getText().toString());
	}
}
