package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.provider.ObjectFileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job B24: a house whose sales line was called from its page is listed among the recent contacts. */
@RunWith(RobolectricTestRunner.class)
public class RecentContactTest {

	@Test
	public void aCalledHouseIsListed() throws Exception {
		Backend.start();
		City city = new City();
		city.setId(1);
		city.setName("北京");
		new ObjectFileStore(RuntimeEnvironment.getApplication()).writeObject("city", city);
		Intent start = new Intent(RuntimeEnvironment.getApplication(), HouseDetail3Activity.class)
				.putExtra("LoupanId", 11).putExtra("title", "");
		HouseDetail3Activity house = Robolectric.buildActivity(HouseDetail3Activity.class, start).setup().get();
		for (int i = 0; i < 50 && house.houseDetail == null; i++) {
			AreaE.idle(100);
		}
		house.findViewById(R.id.bt_ask).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton).performClick();
		AreaE.idle(500);

		RecenltyContactActivity recent = Robolectric.buildActivity(RecenltyContactActivity.class).setup().get();
		ListView list = (ListView) recent.findViewById(android.R.id.list);
		for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
			AreaE.idle(100);
		}
		TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name_TextView);
		assertEquals("望京花园", name.getText().toString());
	}
}
