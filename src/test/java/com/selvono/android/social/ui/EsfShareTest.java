/*
 * Drives a listing's detail screen under Robolectric. After a signed-in start it opens the screen
 * for one house and waits for the house info. It then taps the top-bar button to open the share
 * popup, closes the popup with its close item, and taps the other top-bar text to finish the
 * activity. The popup is looked up as the application shadow's latest popup window, so that lookup
 * has to come right after the share tap.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A listing's detail opens its share popup from the 分享 image (取消 closes it) and closes with 返回. */
@RunWith(RobolectricTestRunner.class)
public class EsfShareTest {

	@Test
	public void theListingIsSharedAndTheScreenClosed() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// houseId, cityId and house_tag are the extras a tapped sale row sends; EsfSearchTest
		// checks the same house_tag value of 4.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfRealDetailActivity.class).putExtra("houseId", 2)
				.putExtra("cityId", 1).putExtra("house_tag", 4);
		EsfRealDetailActivity detail = Robolectric.buildActivity(EsfRealDetailActivity.class, intent).setup().get();
		Taps.until("the listing", () -> detail.houseInfo != null);
		assertEquals("分享", detail.findViewById(R.id.btn_content_return).getContentDescription());
		Taps.tap(detail.findViewById(R.id.btn_content_return));
		PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(share.isShowing());
		Taps.tap(share.getContentView().findViewById(R.id.grid_menu_close)); // 取消
		assertTrue(!share.isShowing());

		TextView close = detail.findViewById(R.id.tv_content_other);
		assertEquals("返回", close.getText().toString());
		Taps.tap(close);
		assertTrue(detail.isFinishing());
	}
}
