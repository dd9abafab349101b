/*
 * Walks a second-hand radar request through three screens. The first is the detail form, opened
 * with TradeType 5, whose bottom button opens a summary dialog. The second is the finding screen,
 * started by the dialog's 开始找房 button. The third is the request history, opened with TAG 1. The
 * form's searchSummary ties them together: it must equal the finding screen's map label and the
 * message of the single kept request. The location properties set in the test are cleared in
 * @After.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.RadarFindRequestHouseEntity;
import com.selvono.android.social.ui.adapter.RadarRequestHouseAdapter;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A second-hand radar request finds realtors (their count said), is kept in my requests, a realtor's card opens and 返回 leaves the page. */
@RunWith(RobolectricTestRunner.class)
public class RadarFindEsfTest {

	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void aRadarRequestFindsRealtors() throws Exception {
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		SignedInStart.start("13800000001", "123456", "北京");
		// RadarFindHouseActivity (second-hand, type 1): add -> EsfRadarFindHouseDetailActivity.launch(this, 5).
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfRadarFindHouseDetailActivity.class).putExtra("TradeType", 5);
		EsfRadarFindHouseDetailActivity form = Robolectric.buildActivity(EsfRadarFindHouseDetailActivity.class, intent).setup().get();
		Taps.tap(form.findViewById(R.id.activity_finding_tv_bottom));
		// The dialog's positive button reads 返回修改 and its negative one starts the search, so the
		// negative button is the one tapped below.
		android.app.Dialog summary = ShadowDialog.getLatestDialog();
		assertEquals("返回修改", ((TextView) summary.findViewById(R.id.messagePositiveButton)).getText().toString());
		TextView search = summary.findViewById(R.id.messageNegetiveButton);
		assertEquals("开始找房", search.getText().toString());
		Taps.tap(search);
		// peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
		// line can still take it.
		Taps.until("the search started", () -> shadowOf(form).peekNextStartedActivity() != null);
		Intent finding = shadowOf(form).getNextStartedActivity();

		EsfRadarFindingHouseDetailActivity found = Robolectric.buildActivity(EsfRadarFindingHouseDetailActivity.class, finding).setup().get();
		// jjrList stays null until the realtor results arrive. Exactly one realtor is expected, so
		// the grid's adapter counts 1 and the area label reads 找到1位经纪人.
		Taps.until("the realtors found", () -> found.jjrList != null);
		assertEquals(form.searchSummary, ((TextView) found.findViewById(R.id.activity_finding_tv_map)).getText().toString());
		assertEquals(1, found.jjrGrid.getAdapter().getCount());
		Taps.tapRow(found.jjrGrid, 0);
		assertEquals(EsfPropertyConsultantInfoActivity.class.getName(), shadowOf(found).getNextStartedActivity().getComponent().getClassName());
		assertEquals("找到1位经纪人", ((TextView) found.findViewById(R.id.activity_finding_tv_area)).getText().toString());
		Taps.tap(found.findViewById(R.id.fragment_back));
		// The finish is checked after the card's start has been consumed, so it comes from the
		// back button.
		assertTrue("返回 leaves the realtors listed", found.isFinishing());

		Intent mine = new Intent(RuntimeEnvironment.getApplication(), RadarFindHouseActivity.class).putExtra("TAG", 1);
		RadarFindHouseActivity requests = Robolectric.buildActivity(RadarFindHouseActivity.class, mine).setup().get();
		// The history list sits inside a PullToRefreshListView, and its header views make ListView
		// wrap the adapter in a HeaderViewListAdapter. Unwrapping it reaches the
		// RadarRequestHouseAdapter, whose items are the kept requests.
		ListView history = (ListView) ((PullToRefreshListView) requests.findViewById(R.id.radarRequestHistoryLV)).getRefreshableView();
		RadarRequestHouseAdapter kept = (RadarRequestHouseAdapter) ((HeaderViewListAdapter) history.getAdapter()).getWrappedAdapter();
		assertEquals(1, kept.getCount());
		assertEquals(form.searchSummary, ((RadarFindRequestHouseEntity) kept.getItemList().get(0)).getMsg());
	}
}
