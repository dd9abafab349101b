/*
 * An owner deletes the only entrusted listing through its row's button, and the test then reopens
 * the screen until the list comes back empty and shows the empty view. open builds each screen
 * from the launching activity's next started intent and waits until houses has loaded.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An owner deletes an entrusted listing; it is gone the next time the owner opens the list. */
@RunWith(RobolectricTestRunner.class)
public class WtManageDeleteTest {

	@Test
	public void aDeletedListingIsGone() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
		WtManageActivity.start(mine, 1);
		WtManageActivity list = open(mine);
		assertEquals(1, list.houses.size());
		ListView rows = list.findViewById(R.id.listview);
		// The position after the header rows is the first listing.
		Taps.tap(NewHouseListTest.shownRow(rows, rows.getHeaderViewsCount()).findViewById(R.id.delegation_house_btn));

		// A one-element array lets the lambda keep the latest screen, since a lambda can only
		// capture effectively final locals.
		WtManageActivity[] again = new WtManageActivity[1];
		// Each poll starts and loads a fresh screen, because the delete may reach the server after
		// the tap returns.
		Taps.until("the listing gone", () -> {
			WtManageActivity.start(mine, 1);
			again[0] = open(mine);
			return again[0].houses.isEmpty();
		});
		assertEquals(View.VISIBLE, again[0].emptyView.getVisibility());
		assertEquals("暂无委托房源", ((TextView) again[0].emptyView).getText().toString());
	}

	private static WtManageActivity open(Activity from) {
		WtManageActivity list = Robolectric.buildActivity(WtManageActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		Taps.until("the screen", () -> list.houses != null);
		return list;
	}
}
