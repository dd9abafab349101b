package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job D18: on the louba editor's price tab the consultant corrects a past price; the loupan's price history keeps it. */
@RunWith(RobolectricTestRunner.class)
public class ManageLoupanPriceTest {

	@Test
	public void aCorrectedPriceIsKept() throws Exception {
		AreaE.start("13800000002", "654321", "北京");
		Activity list = Robolectric.buildActivity(Activity.class).setup().get();
		ManageDetailActivity.launch(list, 11);
		Intent toDetail = shadowOf(list).getNextStartedActivity();
		ManageDetailActivity detail = pricesOf(toDetail);
		LinearLayout rows = detail.findViewById(R.id.house_dynamic_price_content_container);
		((EditText) rows.getChildAt(0).findViewById(R.id.house_detail_history_price_content)).setText("51000");
		detail.findViewById(R.id.btn_header_menu).performClick();
		AreaE.idle(1000);

		LinearLayout again = pricesOf(toDetail).findViewById(R.id.house_dynamic_price_content_container);
		assertEquals("51000", ((EditText) again.getChildAt(0).findViewById(R.id.house_detail_history_price_content)).getText().toString());
	}

	/** The editor for the loupan, on its price tab, with the price rows loaded. */
	private static ManageDetailActivity pricesOf(Intent intent) throws InterruptedException {
		ManageDetailActivity detail = Robolectric.buildActivity(ManageDetailActivity.class, intent).setup().get();
		for (int i = 0; i < 100 && detail.houseDetail == null; i++) {
			AreaE.idle(50);
		}
		detail.pager.setCurrentItem(3);
		for (int i = 0; i < 100; i++) {
			AreaE.idle(50);
			LinearLayout rows = detail.findViewById(R.id.house_dynamic_price_content_container);
			if (rows != null && rows.getChildCount() > 0) {
				break;
			}
		}
		return detail;
	}
}
