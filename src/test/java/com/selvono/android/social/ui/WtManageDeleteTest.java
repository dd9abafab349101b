package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job D23: an owner deletes an entrusted listing; it is gone the next time the owner opens the list. */
@RunWith(RobolectricTestRunner.class)
public class WtManageDeleteTest {

	@Test
	public void aDeletedListingIsGone() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
		WtManageActivity.start(mine, 1);
		WtManageActivity list = open(mine);
		assertEquals(1, list.houses.size());
		ListView rows = list.findViewById(R.id.listview);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.delegation_house_btn).performClick();
		AreaE.idle(1000);

		WtManageActivity.start(mine, 1);
		WtManageActivity again = open(mine);
		assertEquals(View.VISIBLE, again.emptyView.getVisibility());
		assertEquals("暂无委托房源", ((TextView) again.emptyView).getText().toString());
	}

	private static WtManageActivity open(Activity from) throws InterruptedException {
		WtManageActivity list = Robolectric.buildActivity(WtManageActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		for (int i = 0; i < 100 && list.houses == null; i++) {
			AreaE.idle(50);
		}
		return list;
	}
}
