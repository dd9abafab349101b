package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Area E: in 我的租房 a tap on one of my listings opens its action menu. */
@RunWith(RobolectricTestRunner.class)
public class CzfPublishManageTest {

	@Test
	public void aListingsRowOpensItsMenu() throws Exception {
		AreaE.start("13800000002", "654321", "深圳");
		HashMap<String, Integer> login = new HashMap<String, Integer>();
		login.put("initializeModel", 2);
		login.put("esfStatus", 0);
		login.put("hasEsfTruePower", 0);
		HashMap<String, String> login2 = new HashMap<String, String>();
		login2.put("phone", "13800000002");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CzfMinePublishManage.class).putExtra("login", login)
				.putExtra("login2", login2).putExtra("isTrueHouse", "0");
		CzfMinePublishManage manage = Robolectric.buildActivity(CzfMinePublishManage.class, intent).setup().get();
		Taps.until("my listings", () -> !manage.visibleEntities.isEmpty());
		android.widget.ListView rows = manage.saleListView.isShown() ? manage.saleListView : manage.rentListView;
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		assertTrue(manage.actionMenu.isShown());
	}
}
