/*
 * Posts two new-house radar requests from the kept-requests screen, the second with a price range
 * picked from EsfSingleCriterialActivity, and records each form's requirementText. The finding
 * screen built from the last search intent must show the second requirement and one grid cell per
 * consultant. Back on the kept list after a pause and resume, the first and second rows below the
 * headers must start screens whose "msg" extra is the first and the second requirement, in that
 * order.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** New houses: radar requests find the city's property consultants and are kept, each row opening its own. */
@RunWith(RobolectricTestRunner.class)
public class RadarFindNewHouseTest {

	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void newHouseRequestsFindConsultantsAndAreKept() throws Exception {
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		SignedInStart.start("13800000001", "123456", "北京");
		// The controller is kept, not just the activity, so the same screen can be paused and
		// resumed after the searches.
		ActivityController<RadarFindHouseActivity> kept = Robolectric.buildActivity(RadarFindHouseActivity.class).setup();
		String[] asked = new String[2];
		Intent finding = null;
		for (int i = 0; i < 2; i++) {
			Taps.tap(kept.get().findViewById(R.id.add_house_button));
			// Each pass taps add and builds the form from the intent that the kept screen started.
			RadarFindHouseDetailActivity form = Robolectric.buildActivity(RadarFindHouseDetailActivity.class, Phones.next(kept.get())).setup().get();
			if (i == 1) { // the second request asks a price range
				Taps.tap(form.findViewById(R.id.price_choice_row));
				IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
				EsfSingleCriterialActivity prices = Robolectric.buildActivity(EsfSingleCriterialActivity.class, pick.intent).setup().get();
				Taps.tapRow((ListView) prices.findViewById(android.R.id.list), 1);
				// Robolectric does not pass results between activities by itself, so the price
				// list's own result code and intent are handed to the form here.
				shadowOf(form).receiveResult(pick.intent, shadowOf(prices).getResultCode(), shadowOf(prices).getResultIntent());
				shadowOf(form).clearNextStartedActivities(); // the price list, handled: the search's screen is the next one
			}
			Taps.tap(form.findViewById(R.id.start_radar_search));
			Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messagePositiveButton));
			// finding is overwritten on each pass, so after the loop it holds the second request's
			// search intent.
			finding = Phones.next(form);
			// The requirement text is read after the search is confirmed. It is the value the
			// finding screen's label and the kept row's extra are compared with.
			asked[i] = form.requirementText;
		}

		RadarFindingHouseDetailActivity found = Robolectric.buildActivity(RadarFindingHouseDetailActivity.class, finding).setup().get();
		Taps.until("the consultants found", () -> found.consultants != null);
		assertEquals(asked[1], ((TextView) found.findViewById(R.id.condiction_label)).getText().toString());
		assertTrue(found.consultants.size() > 0);
		assertEquals(found.consultants.size(), found.consultantGrid.getAdapter().getCount());
		// The last index is tapped so the check covers the end of the strip, not only its first
		// cell.
		Taps.tapRow(found.consultantGrid, found.consultants.size() - 1); // the last in the strip opens
		assertTrue(shadowOf(found).getNextStartedActivity() != null);

		// back on the kept requests, the first and the last row open their own
		kept.pause().resume();
		ListView rows = (ListView) ((PullToRefreshListView) kept.get().findViewById(R.id.radarRequestHistoryLV)).getRefreshableView();
		// Data rows start after the header views. The test expects the first request posted to be
		// the first row.
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		assertEquals(asked[0], shadowOf(kept.get()).getNextStartedActivity().getStringExtra("msg"));
		Taps.tapRow(rows, rows.getHeaderViewsCount() + 1);
		assertEquals(asked[1], shadowOf(kept.get()).getNextStartedActivity().getStringExtra("msg"));
	}
}
