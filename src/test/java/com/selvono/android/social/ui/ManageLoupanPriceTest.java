/*
 * Checks that a corrected history price is kept for loupan 11. ManageDetailActivity.launch starts
 * the editor from a plain Activity, and the captured intent is reused for every reopen. pricesOf
 * opens the editor on its fourth tab and waits for the price rows. The test sets the first row to
 * 51000 and submits, then reopens the editor until that row reads 51000.
 */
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

/** On the louba editor's price tab the consultant corrects a past price; the loupan's price history keeps it. */
@RunWith(RobolectricTestRunner.class)
public class ManageLoupanPriceTest {

	@Test
	public void aCorrectedPriceIsKept() throws Exception {
		SignedInStart.start("13800000002", "654321", "北京");
		Activity list = Robolectric.buildActivity(Activity.class).setup().get();
		// launch only starts the editor from list; the intent it sends is taken from the shadow
		// and built by hand below.
		ManageDetailActivity.launch(list, 11);
		Intent toDetail = shadowOf(list).getNextStartedActivity();
		ManageDetailActivity detail = pricesOf(toDetail);
		LinearLayout rows = detail.findViewById(R.id.house_dynamic_price_content_container);
		((EditText) rows.getChildAt(0).findViewById(R.id.house_detail_history_price_content)).setText("51000");
		Taps.tap(detail.findViewById(R.id.btn_header_menu));

		// Each poll builds a new editor through pricesOf, so the text compared is the price as
		// loaded again, not the edited field.
		Taps.until("the price kept", () -> {
			LinearLayout again = pricesOf(toDetail).findViewById(R.id.house_dynamic_price_content_container);
			return "51000".equals(((EditText) again.getChildAt(0).findViewById(R.id.house_detail_history_price_content)).getText().toString());
		});
	}

	/** The editor for the loupan, on its price tab, with the price rows loaded. */
	private static ManageDetailActivity pricesOf(Intent intent) {
		ManageDetailActivity detail = Robolectric.buildActivity(ManageDetailActivity.class, intent).setup().get();
		Taps.until("the loupan loaded", () -> detail.houseDetail != null);
		// The price rows belong to the fourth tab, so they are only looked for after that tab is
		// tapped.
		Taps.tap(detail.findViewById(R.id.btn_manage_detail_tab4));
		Taps.until("the price rows", () -> {
			LinearLayout rows = detail.findViewById(R.id.house_dynamic_price_content_container);
			// The null check keeps the poll going while the container cannot be found, and the
			// count check waits until at least one price row exists.
			return rows != null && rows.getChildCount() > 0;
		});
		return detail;
	}
}
