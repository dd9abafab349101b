/*
 * Opens the admin's consultant list directly from an intent with IsAdmin true. It waits for a
 * non-empty list, then checks that the rows span two distinct loupan-and-status pairs, that the
 * adapter shows every consultant, and that the empty hint stays hidden.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PropertyConsultant;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The admin's list of all the city's consultants, checked or not (started from its manifest entry: no code opens it). */
@RunWith(RobolectricTestRunner.class)
public class PropertyListTest {

	@Test
	public void theCitysConsultantsAreListed() throws Exception {
		SignedInStart.start("13800000004", "444444", "北京");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyListActivity.class).putExtra("IsAdmin", true);
		PropertyListActivity list = Robolectric.buildActivity(PropertyListActivity.class, intent).setup().get();
		// A null list and an empty list both count as not loaded yet.
		Taps.until("the screen", () -> !((list.consultants == null || list.consultants.isEmpty())));
		// The set collapses duplicates, so the assertion counts distinct loupan/status pairs, not
		// consultants; for example, three consultants on one loupan, two checked and one not, give
		// 2.
		Set<String> loupans = new HashSet<String>();
		for (PropertyConsultant c : list.consultants) {
			loupans.add(c.getLoupanName() + "/" + c.getStatus());
		}
		assertEquals(loupans.toString(), 2, loupans.size());
		// The adapter count must equal the list size, so no consultant is dropped or repeated in
		// the rows.
		assertEquals(list.consultants.size(), list.adapter.getCount());
		assertFalse("an empty text above the consultants", list.findViewById(R.id.empty_hint_text).isShown());
	}
}
