package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The city's realtors are listed; a realtor's shop shows them and their listings for sale and to let, which open. */
@RunWith(RobolectricTestRunner.class)
public class RealtorShopTest {

	@Test
	public void aRealtorsShopShowsTheirListings() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// a sale the realtor (置业顾问李) publishes is his shop's too
		String li = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		Phones.call(li, "http://test.esf-api.example/API/V2/esf/AddOrModifyHouse?HouseId=0&Type=4&SiteId=1&Title=%E6%9C%9B%E4%BA%AC%E8%A5%BF%E5%9B%AD%E4%B8%A4%E5%B1%85&Price=450");
		// the realtor gives their listing three photos, as the edit form sends them
		Phones.call(li, "http://test.esf-api.example/API/V2/esf/AddOrModifyHouse?HouseId=1&ImgPath="
				+ "http://images.example/esf/1.png;http://images.example/esf/2.png;http://images.example/esf/3.png;");
		EsfJJRListActivity list = Robolectric.buildActivity(EsfJJRListActivity.class).setup().get();
		Taps.until("the realtors", () -> list.listAdapter != null);
		assertEquals(1, list.listAdapter.getCount());
		ListView realtors = (ListView) ((PullToRefreshListView) list.findViewById(R.id.list_pull_view)).getRefreshableView();
		Taps.tapRow(realtors, realtors.getHeaderViewsCount());
		Intent shop = shadowOf(list).getNextStartedActivity();

		EsfJJRDPActivity realtor = Robolectric.buildActivity(EsfJJRDPActivity.class, shop).setup().get();
		Taps.until("the shop's listings", () -> realtor.saleList.size() > 0);
		assertEquals(list.entries.get(0).getEnrolnName(), realtor.nameText.getText().toString());
		assertEquals(3, realtor.saleList.size());
		ImageView picture = (ImageView) NewHouseListTest.shownRow(realtor.saleListView, realtor.saleListView.getHeaderViewsCount()).findViewById(R.id.houseIdTagView_realstatelist);
		Taps.until("the listing's picture", () -> picture.getDrawable() instanceof BitmapDrawable); // its first photo (the stub a plain shape)
		Taps.tapRow(realtor.saleListView, realtor.saleListView.getHeaderViewsCount() + 1);
		Intent detail = shadowOf(realtor).getNextStartedActivity();
		assertEquals(EsfRealDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(realtor.saleList.get(1).getID(), detail.getIntExtra("houseId", 0));
		// The rent tab lists the realtor's listings to let.
		Taps.tap(realtor.findViewById(R.id.rent_tab));
		Taps.until("the shop's listings to let", () -> realtor.rentList.size() > 0);
		assertEquals(1, realtor.rentList.size());
		assertEquals(1, realtor.rentAdapter.getCount());
		// The row opens the listing to let.
		Taps.tapRow(realtor.rentListView, realtor.rentListView.getHeaderViewsCount());
		Intent let = shadowOf(realtor).getNextStartedActivity();
		assertEquals(EsfRealDetailActivity.class.getName(), let.getComponent().getClassName());
		assertEquals(realtor.rentList.get(0).getID(), let.getIntExtra("houseId", 0));
	}

	/** Offline, the realtor list shows 网络不可用，点击设置 (view_error), and its tap opens the phone's settings. */
	@Test
	public void offlineTheListOffersTheSettings() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		EsfJJRListActivity list = Robolectric.buildActivity(EsfJJRListActivity.class).setup().get();
		TextView error = list.findViewById(R.id.view_error);
		assertEquals("网络不可用，点击设置", error.getText().toString());
		Taps.tap(error);
		assertEquals(Settings.ACTION_SETTINGS, Phones.next(list).getAction());
	}
}
