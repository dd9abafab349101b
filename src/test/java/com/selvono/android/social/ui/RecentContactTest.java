package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job B24: a house whose sales line was called from its page is listed among the recent contacts. */
@RunWith(RobolectricTestRunner.class)
public class RecentContactTest {

	@Test
	public void aCalledHouseIsListed() throws Exception {
		HouseDetail3Activity house = HouseDetailTest.openLoupan(11);
		Taps.until("the house's page", () -> house.houseDetail != null);
		Taps.tap(house.findViewById(R.id.bt_ask));
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));

		RecenltyContactActivity recent = Robolectric.buildActivity(RecenltyContactActivity.class).setup().get();
		ListView list = (ListView) recent.findViewById(android.R.id.list);
		Taps.until("the recent contacts", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name_TextView);
		assertEquals("望京花园", name.getText().toString());
	}
}
