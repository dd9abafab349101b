/*
 * Exercises the city's tour-line screen against the backend. Each test builds SeeHouseActivity and
 * uses Taps.until to wait for its adapter or houses list to fill, because loading is asynchronous.
 * The tests then check a row's meeting place, follow a row's contact button through the
 * consultation screen to a call intent, or pull from the list's end to check that the count does
 * not grow. The @After method clears the location system properties, which last for the whole JVM.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.adapter.SeeHouseConsultationActivity;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The see-house tour lines of the city are listed. */
@RunWith(RobolectricTestRunner.class)
public class SeeHouseListTest {

	@After
	public void noFix() {
		// System properties outlive the test, so clearing them here keeps a fixed position from
		// reaching tests that run later in the same process.
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void theCitysTourLinesAreListed() throws Exception {
		NewHouseListTest.inBeijing();
		SeeHouseActivity activity = Robolectric.buildActivity(SeeHouseActivity.class).setup().get();
		// The wait uses the adapter count rather than a fixed delay, so the assertion below runs
		// only once the first rows have arrived.
		Taps.until("the tour lines", () -> activity.adapter.getCount() > 0);
		assertTrue("no tour lines listed", activity.adapter.getCount() > 0);
		// a line nobody has signed up for yet reads its meeting place
		ListView lines = ((PullToRefreshListView) activity.findViewById(android.R.id.list)).getRefreshableView();
		// The first data row comes after the list's header views, so its position equals the
		// header count; with one header it is row 1.
		assertEquals("地铁站A口", ((TextView) NewHouseListTest.shownRow(lines, lines.getHeaderViewsCount()).findViewById(R.id.tv_destination)).getText().toString());
	}

	/** A line's 即时咨询 page offers the service phone: 拨打客服电话, once confirmed, dials it. */
	@Test
	public void theConsultationPageCallsTheServicePhone() throws Exception {
		NewHouseListTest.inBeijing();
		SeeHouseActivity tours = Robolectric.buildActivity(SeeHouseActivity.class).setup().get();
		Taps.until("the tour lines", () -> tours.adapter.getCount() > 0);
		ListView lines = ((PullToRefreshListView) tours.findViewById(android.R.id.list)).getRefreshableView();
		View row = NewHouseListTest.shownRow(lines, lines.getHeaderViewsCount());
		Taps.tap(row.findViewById(R.id.btn_contact));
		// The contact tap only records an intent on the shadow; building the consultation activity
		// from that recorded intent is what opens it.
		SeeHouseConsultationActivity consultation = Robolectric.buildActivity(SeeHouseConsultationActivity.class, shadowOf(tours).getNextStartedActivity()).setup().get();
		Taps.tap(consultation.findViewById(R.id.service_phone_button));
		// Tapping this button of the latest dialog is what produces the call intent checked below.
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getDataString());
	}

	/** A city whose tour lines fill a page lists each line once when scrolled to the end. */
	@Test
	public void scrollingToTheEndRepeatsNoLine() throws Exception {
		// Twenty lines are seeded for this city, so the first load is expected to hold exactly 20,
		// one full page.
		Backend.copyTourLine("1", 3, 20);
		SignedInStart.start("13800000001", "123456", "广州");
		SeeHouseActivity activity = Robolectric.buildActivity(SeeHouseActivity.class).setup().get();
		Taps.until("the tour lines", () -> activity.adapter.getCount() > 0);
		assertEquals(20, activity.houses.size());

		// Pulling from the end asks for the next page; since the first page was already full, a
		// count still at 20 afterwards shows that no line was appended twice.
		DynamicTabPagingTest.pullFromEnd((PullToRefreshListView) activity.findViewById(android.R.id.list));
		// isRefreshing turning false marks the page load as finished, success or not.
		Taps.until("the end of the list", () -> !activity.isRefreshing);
		assertEquals(20, activity.houses.size());
	}
}
