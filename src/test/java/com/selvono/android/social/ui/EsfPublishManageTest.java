package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My listings on sale are listed, refreshed in one tap, and a deleted one leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class EsfPublishManageTest {

	@Test
	public void myListingsAreRefreshedAndOneIsDeleted() throws Exception {
		SignedInStart.start("13800000002", "654321", "深圳");
		Intent intent = mine(EsfMinePublishManage.class).putExtra("houseTag", 4); // sales
		EsfMinePublishManage manage = Robolectric.buildActivity(EsfMinePublishManage.class, intent).setup().get();
		Taps.until("my listings", () -> manage.allItems.size() > 0);
		assertEquals(2, manage.allItems.size());
		int first = manage.allItems.get(0).getID();

		Taps.tap(manage.findViewById(R.id.btn_esfplugin_refresh));
		Taps.until("the refresh", () -> manage.refWrapper != null);
		assertEquals("刷新成功", manage.refWrapper.getResponse().getRefreshMessage());

		Taps.tapRow(manage.soldListView, manage.soldListView.getHeaderViewsCount());
		Taps.tap(manage.findViewById(R.id.btn_esf_delete_detail));
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		Taps.until("the listing deleted", () -> manage.allItems.size() == 1);
		assertEquals(1, manage.allItems.size());
		assertNotEquals(first, manage.allItems.get(0).getID());
		// the row reads the refresh's time, and the community (望京西园) counts the sale left
		View row = NewHouseListTest.shownRow(manage.soldListView, manage.soldListView.getHeaderViewsCount());
		assertTrue(((TextView) row.findViewById(R.id.txt_房源列表_所在区域)).getText().toString().startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date())));
		String community = Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321"), "http://test.esf-api.example/API/V2/esf/GetCommunityById?communityId=1");
		assertTrue(community, community.contains("\"EsfHouse\":1") && community.contains("\"SellCount\":1"));

		// a keyword's full page of matches, its box then cleared (the matches stay), pages the matches, not all my listings
		String me = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		for (int i = 1; i <= 20; i++) {
			Phones.call(me, "http://test.esf-api.example/API/V2/esf/AddOrModifyHouse?HouseId=0&Type=4&SiteId=1&IsTrueHouse=0&IsTop=0&Price=300&Title=" + java.net.URLEncoder.encode("测试房" + i, "UTF-8"));
		}
		manage.searchEditText.setText("测试房");
		Taps.tap(manage.searchEditText); // the field keeps its width beside the ✕ that the keyword shows
		Taps.until("the matches", () -> manage.allItems.size() == 20 && manage.allItems.get(0).getTitle().startsWith("测试房"));
		manage.searchEditText.setText("");
		DynamicTabPagingTest.pullFromEnd(manage.soldPullList);
		Taps.until("the next page", () -> !manage.isAsyncRunning);
		assertEquals(20, manage.allItems.size());
	}

	/** The publish entry of EsfMineHomeActivity (or its rent twin): the LoginByToken values and "0" (not the paid true-house list). */
	static Intent mine(Class<?> screen) {
		HashMap<String, Integer> login = new HashMap<String, Integer>();
		login.put("initializeModel", 2);
		login.put("esfStatus", 0);
		login.put("hasEsfTruePower", 0);
		HashMap<String, String> login2 = new HashMap<String, String>();
		login2.put("phone", "13800000002");
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("login", login)
				.putExtra("login2", login2).putExtra("isTrueHouse", "0");
	}
}
