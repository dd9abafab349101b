/*
 * Signs in as the second account in 深圳, opens 我的租房 with the intent EsfPublishManageTest.mine
 * builds, and waits for listings. It uses whichever of the sale and rent lists is showing. A tap
 * on that list's first data row must then show the action menu and its delete item, which was
 * hidden before.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** In 我的租房 a tap on one of my listings opens its action menu. */
@RunWith(RobolectricTestRunner.class)
public class CzfPublishManageTest {

	@Test
	public void aListingsRowOpensItsMenu() throws Exception {
		SignedInStart.start("13800000002", "654321", "深圳");
		Intent intent = EsfPublishManageTest.mine(CzfMinePublishManage.class);
		CzfMinePublishManage manage = Robolectric.buildActivity(CzfMinePublishManage.class, intent).setup().get();
		Taps.until("my listings", () -> !manage.visibleEntities.isEmpty());
		SwitchCitySearchTest.showsNone(manage.getWindow().getDecorView(), "加载更多");
		// Taking the visible list lets the test work whichever of the two lists opens shown.
		android.widget.ListView rows = manage.saleListView.isShown() ? manage.saleListView : manage.rentListView;
		assertFalse(manage.findViewById(R.id.action_menu_delete).isShown());
		// Adding the header count makes the tap land on the first listing.
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		assertTrue(manage.actionMenu.isShown());
		assertTrue(manage.findViewById(R.id.action_menu_delete).isShown());
	}
}
