package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selvono.android.social.model.entity.PropertyConsultant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
		View row = NewHouseListTest.shownRow(review.listView, review.listView.getHeaderViewsCount());
		Taps.tap(row.findViewById(2131233405));
		Taps.until("the consultant accepted", () -> review.adapter.getCount() == 0);

		PropertyConsultantsListActivity list = Robolectric.buildActivity(PropertyConsultantsListActivity.class).setup().get();
		Taps.until("the screen", () -> list.consultants != null);
		boolean listed = false;
		for (PropertyConsultant c : list.consultants) {
			listed |= c.getPropertyConsultantId() == waiting.getPropertyConsultantId();
		}
		assertTrue("the accepted consultant is not listed", listed);
	}
}
