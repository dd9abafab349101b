/*
 * Two admin tests on the unchecked consultants screen. The first accepts the only waiting
 * application in Beijing and finds its id in the checked consultant list. The second files 21
 * applications in Shanghai, with pauses so that the first is a second older than the rest and all
 * are older than the screen's opening second. It then checks that a pull at the end brings the
 * total from 20 to 21 with no repeats.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selvono.android.social.model.entity.PropertyConsultant;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The admin accepts an unchecked consultant, who then stands in the city's consultant list. */
@RunWith(RobolectricTestRunner.class)
public class PropertyReviewTest {

	@Test
	public void anAcceptedConsultantIsListedForTheCity() throws Exception {
		SignedInStart.start("13800000004", "444444", "北京");
		PropertyUncheckedListActivity review = Robolectric.buildActivity(PropertyUncheckedListActivity.class).setup().get();
		Taps.until("the screen", () -> review.consultants != null);
		assertEquals(1, review.consultants.size());
		PropertyConsultant waiting = review.consultants.get(0);
		// The first row after the headers is the single waiting consultant, shown on screen so its
		// button can be tapped.
		View row = NewHouseListTest.shownRow(review.listView, review.listView.getHeaderViewsCount());
		Taps.tap(row.findViewById(2131233405));
		// The accepted row leaves the adapter, so an empty adapter marks the acceptance as done.
		Taps.until("the consultant accepted", () -> review.adapter.getCount() == 0);

		PropertyConsultantsListActivity list = Robolectric.buildActivity(PropertyConsultantsListActivity.class).setup().get();
		Taps.until("the screen", () -> list.consultants != null);
		boolean listed = false;
		for (PropertyConsultant c : list.consultants) {
			listed |= c.getPropertyConsultantId() == waiting.getPropertyConsultantId();
		}
		assertTrue("the accepted consultant is not listed", listed);
	}

	/** With more applications waiting than a page holds, scrolling to the end brings in the older ones, each once. */
	@Test
	public void theNextPageListsTheOlderApplications() throws Exception {
		SignedInStart.start("13800000004", "444444", "上海");
		String applicant = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		// one application a second before twenty more; the screen lists those made before the second it opens in
		for (int i = 0; i < 21; i++) {
			Phones.call(applicant, "http://api.example/API/V2/PropertyConsultant/AddPropertyConsultant?loupanId=21&name=applicant" + i + "&phone=13900000000");
			// The pauses fall after the first and the last application, so the first is older than
			// the other twenty and all 21 come before the second the screen opens in.
			if (i == 0 || i == 20) {
				// Integer division by 1000 truncates to whole seconds, so the wait ends at the
				// next second boundary, not a full second later.
				long sent = System.currentTimeMillis() / 1000;
				Taps.until("the next second", () -> System.currentTimeMillis() / 1000 > sent);
			}
		}
		PropertyUncheckedListActivity review = Robolectric.buildActivity(PropertyUncheckedListActivity.class).setup().get();
		Taps.until("the first page", () -> review.consultants != null && review.listView.getAdapter() != null);
		// The first page holds 20 rows, leaving the oldest application for the next page.
		assertEquals(20, review.consultants.size());

		DynamicTabPagingTest.pullFromEnd(review.listRefreshView);
		// isRequesting turning false marks the page request as finished.
		Taps.until("the next page", () -> !review.isRequesting);
		Set<Integer> ids = new HashSet<Integer>();
		for (PropertyConsultant c : review.consultants) {
			ids.add(c.getPropertyConsultantId());
		}
		assertEquals(21, review.consultants.size());
		// 21 distinct ids next to 21 rows proves each older application came in exactly once.
		assertEquals(21, ids.size());
	}
}
