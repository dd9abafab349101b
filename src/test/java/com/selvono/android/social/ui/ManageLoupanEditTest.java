package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job D18: a consultant opens the louba back office, picks a loupan he manages, changes its developer and submits. */
@RunWith(RobolectricTestRunner.class)
public class ManageLoupanEditTest {

	@Test
	public void anEditedDeveloperIsStored() throws Exception {
		AreaE.start("13800000002", "654321", "北京");
		ManageLoubaActivity louba = Robolectric.buildActivity(ManageLoubaActivity.class).setup().get();
		louba.findViewById(R.id.entry_one).performClick();
		Intent toList = shadowOf(louba).getNextStartedActivity();
		ManageHouseListActivity list = Robolectric.buildActivity(ManageHouseListActivity.class, toList).setup().get();
		for (int i = 0; i < 100 && list.houses.isEmpty(); i++) {
			AreaE.idle(50);
		}
		assertEquals(11, list.houses.get(0).getLoupanId());
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.manage_house_list_view)).getRefreshableView();
		View row = list.houseAdapter.getView(0, null, rows);
		list.onItemClick(null, row, 0, 0);

		ManageDetailActivity detail = open(shadowOf(list).getNextStartedActivity());
		((EditText) detail.findViewById(R.id.house_detail_edit_developer)).setText("望京开发集团");
		detail.findViewById(R.id.btn_header_menu).performClick();
		AreaE.idle(1500);

		ManageDetailActivity again = open(new Intent(detail, ManageDetailActivity.class));
		assertEquals("望京开发集团", again.houseDetail.getDeveloper());
	}

	private static ManageDetailActivity open(Intent intent) throws InterruptedException {
		ManageDetailActivity detail = Robolectric.buildActivity(ManageDetailActivity.class, intent).setup().get();
		for (int i = 0; i < 100 && detail.houseDetail == null; i++) {
			AreaE.idle(50);
		}
		AreaE.idle(200);
		return detail;
	}
}
