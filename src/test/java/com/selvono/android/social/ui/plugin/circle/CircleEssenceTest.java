package com.selvono.android.social.ui.plugin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.Taps;
import com.selvono.android.social.ui.fragment.ContactActionSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The estate's consultant is its circle's admin, and a post taken out of essence leaves the essence tab. */
@RunWith(RobolectricTestRunner.class)
public class CircleEssenceTest {

	@Test
	public void theAdminTakesAPostOutOfEssence() throws Exception {
		CircleDetailActivity circle = CirclePostReplyTest.openEstateCircle();
		Taps.tap(circle.findViewById(R.id.radio_filter_y));
		Taps.until("!circle.isLoading && circle.dynamics.size() == 1", () -> !circle.isLoading && circle.dynamics.size() == 1);
		assertTrue(circle.dynamics.get(0).isIsAdmin() && circle.dynamics.get(0).isIsEssence());

		// The first post's operate menu (更多), its essence item (id 13).
		ListView rows = (ListView) circle.refreshListView.getRefreshableView();
		Taps.tap(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()).findViewById(R.id.retry_layout));
		ContactActionSheet sheet = (ContactActionSheet) circle.getSupportFragmentManager().findFragmentByTag("operate");
		assertEquals("收藏", ((TextView) sheet.getDialog().findViewById(11)).getText().toString()); // item 11 adds the post to the favourites
		Taps.tap(sheet.getDialog().findViewById(13));
		Taps.until("!circle.isLoading && circle.dynamics.isEmpty()", () -> !circle.isLoading && circle.dynamics.isEmpty());
	}
}
