/*
 * Opens loupan 11's detail page, taps its ask button and confirms the dialog, keeping the dialled
 * data string as the sales line. The recent contacts screen must then list the house by name. Its
 * row must open loupan 11, and its phone button, after a 呼叫 confirmation, must start ACTION_CALL
 * with the same data string.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A house whose sales line was called from its page is listed among the recent contacts, whose row opens it and calls it again. */
@RunWith(RobolectricTestRunner.class)
public class RecentContactTest {

	@Test
	public void aCalledHouseIsListed() throws Exception {
		HouseDetail3Activity house = HouseDetailTest.openLoupan(11);
		Taps.until("the house's page", () -> house.houseDetail != null);
		Taps.tap(house.findViewById(R.id.bt_ask));
		// On this dialog the negative button places the call, the same button later checked to
		// read 呼叫.
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		String salesLine = Phones.next(house).getDataString();

		RecenltyContactActivity recent = Robolectric.buildActivity(RecenltyContactActivity.class).setup().get();
		ListView list = (ListView) recent.findViewById(android.R.id.list);
		// The wait needs both an adapter and at least one row, since an adapter alone may still be
		// empty.
		Taps.until("the recent contacts", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		View row = NewHouseListTest.shownRow(list, list.getHeaderViewsCount());
		assertEquals("望京花园", ((TextView) row.findViewById(R.id.name_TextView)).getText().toString());

		// the row opens the house, and its call button calls the sales line again
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		Taps.tap(row.findViewById(R.id.contact_linearLayout));
		// The extra is read with a default of 0, so a missing LoupanId fails against 11 instead of
		// throwing.
		assertEquals(11, Phones.next(recent).getIntExtra("LoupanId", 0));
		Taps.tap(row.findViewById(R.id.phone_Button));
		TextView callButton = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton);
		assertEquals("呼叫", callButton.getText().toString());
		Taps.tap(callButton);
		Intent call = Phones.next(recent);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// Matching the data string from the house page shows the row calls the same sales line.
		assertEquals(salesLine, call.getDataString());
	}
}
