/*
 * Checks that the community price look-up lists the communities near a fixed position and opens a
 * tapped one's detail with its unit price. Two system properties set the position before sign-in.
 * The test then waits for the search screen's list to fill, taps its first data row, and builds
 * the detail screen from the intent that tap started. The @After method clears both properties
 * whatever the outcome, so later tests start without them.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The price look-up lists the communities near me, and a tapped one shows its unit price. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPriceTest {

	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void aCommunityNearMeShowsItsPrice() throws Exception {
		// Both properties are set before the sign-in and before the screen is built.
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		SignedInStart.start("13800000001", "123456", "北京");
		EsfPingGuXQActivity search = Robolectric.buildActivity(EsfPingGuXQActivity.class).setup().get();
		Taps.until("the communities near me", () -> search.communities.size() > 0);
		assertEquals(2, search.communities.size());
		assertEquals("望京西园", search.communities.get(0).getCommunityName());
		ListView rows = (ListView) ((PullToRefreshListView) search.findViewById(R.id.pulllist)).getRefreshableView();
		// Adding the header count makes the tap land on the first data row, 望京西园, rather than on a
		// header.
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		Intent next = shadowOf(search).getNextStartedActivity();

		EsfRealXQDetailActivity detail = Robolectric.buildActivity(EsfRealXQDetailActivity.class, next).setup().get();
		Taps.until("the community's detail", () -> detail.nameView != null);
		assertEquals("望京西园", detail.nameView.getText().toString());
		// This screen shows the price with a decimal, 48000.0.
		assertEquals("48000.0元/平", ((TextView) detail.sellPriceView).getText().toString());
	}
}
