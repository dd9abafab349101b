package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfRealListResponInfo;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

/** A listing published with photos taken by the camera is listed with that photo, and passed in my listings: a sale, and a room let out (合租). */
@RunWith(RobolectricTestRunner.class)
public class EsfPublishListingTest {

	@Test
	public void aPublishedListingIsForSale() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// My second-hand home's "publish": SingleHirePublishActivity.start(activity, 0, 4, 0).
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleHirePublishActivity.class).putExtra("houseId", 0)
				.putExtra("houseTag", 4).putExtra("type", 0);
		SingleHirePublishActivity form = Robolectric.buildActivity(SingleHirePublishActivity.class, intent).setup().get();
		Taps.tap(form.findViewById(R.id.single_type_select)); // with the layout, a sale opens 朝向, 装修 and 楼层 too
		text(form, R.id.esf_single_input_first_floor, "6");
		publish(form, "中关村小区南向两居", "520", 3);
		Intent sale = new Intent(RuntimeEnvironment.getApplication(), SearchHouseForNewEsfCzfActivity.class).putExtra("type", 2);
		SearchHouseForNewEsfCzfActivity search = Robolectric.buildActivity(SearchHouseForNewEsfCzfActivity.class, sale).setup().get();
		search.editText.setText("南向两居");
		Taps.until("the listing found", () -> search.esfAdapter != null);
		assertEquals(1, search.esfItems.size());
		assertEquals(520f, search.esfItems.get(0).getPrice(), 0f);
		assertTrue(search.esfItems.get(0).getImage(), search.esfItems.get(0).getImage().startsWith("http://"));
		// a 楼吧 user's listing, as the seeded ones: its row says so
		ListView found = search.resultList.getRefreshableView();
		assertTrue(NewHouseListTest.shownRow(found, found.getHeaderViewsCount()).findViewById(R.id.second_hand_house_nearby_adapter_item_6).isShown());

		// in my listings it reads as the public list treats it, passed (no 未审核 / 未通过)
		EsfMinePublishManage manage = Robolectric.buildActivity(EsfMinePublishManage.class,
				EsfPublishManageTest.mine(EsfMinePublishManage.class).putExtra("houseTag", 4)).setup().get();
		Taps.until("my listings", () -> manage.allItems.size() > 0);
		View row = NewHouseListTest.shownRow(manage.soldListView, manage.soldListView.getHeaderViewsCount());
		assertEquals("中关村小区南向两居", ((TextView) row.findViewById(R.id.txt_房源列表_标题)).getText().toString());
		assertFalse(row.findViewById(R.id.txt_房源列表_待上架).isShown());
		// its detail (the row's 查看详情) shows the 朝向 and 装修 of the form by name, though the form sends their codes
		Taps.tapRow(manage.soldListView, manage.soldListView.getHeaderViewsCount());
		Taps.tap(manage.findViewById(R.id.btn_esf_view_detail));
		EsfRealDetailActivity detail = Robolectric.buildActivity(EsfRealDetailActivity.class, Phones.next(manage)).setup().get();
		Taps.until("the listing's detail", () -> detail.houseInfo != null);
		assertEquals("朝东", ((TextView) detail.findViewById(R.id.tv_fd_pointto)).getText().toString());
		assertEquals("一般", ((TextView) detail.findViewById(R.id.tv_fd_fitment)).getText().toString());
		assertEquals("68421元/平米", ((TextView) detail.findViewById(R.id.tv_fd_unitprice)).getText().toString()); // 520万 over 76 平米
		consults(detail, "售价:");
		// it is in the community picked: 中关村小区其他二手房 lists that community's listings alone, and 小区详情 opens it
		Taps.tap(detail.findViewById(R.id.tv_fd_samezone));
		EsfRealSameXQListActivity same = Robolectric.buildActivity(EsfRealSameXQListActivity.class, Phones.next(detail)).setup().get();
		Taps.until("the community's listings", () -> same.houseList != null && !same.houseList.isEmpty());
		for (EsfRealListResponInfo house : same.houseList) {
			assertEquals("中关村小区", house.getZoneName());
		}
		Taps.tap(detail.findViewById(R.id.tv_fd_zonelink));
		EsfXQDetailActivity community = Robolectric.buildActivity(EsfXQDetailActivity.class, Phones.next(detail)).setup().get();
		Taps.until("the community", () -> community.detailInfo != null);
		assertEquals("中关村小区", community.detailInfo.getName());
		assertEquals("1套", ((TextView) community.findViewById(R.id.esf_xq_esf_count)).getText().toString()); // the sale counted in its community
		// its three photos read 共3张 and page one by one, each its own picture
		assertEquals("共3张", ((TextView) detail.findViewById(R.id.tv_detail_imagecount)).getText().toString());
		ViewPager pager = (ViewPager) detail.findViewById(R.id.vp_detail_image);
		assertEquals(3, pager.getAdapter().getCount());
		for (int page = 0; page < 3; page++) {
			pager.setCurrentItem(page);
			Taps.until("photo " + page + " and those beside it", () -> {
				for (int shown = 0; shown < pager.getChildCount(); shown++) {
					if (!(((ImageView) pager.getChildAt(shown)).getDrawable() instanceof BitmapDrawable)) {
						return false;
					}
				}
				return true;
			});
		}

		// opened again to edit (my listings' 修改: the form with its id), it holds the 区域 and the contact as published
		intent.putExtra("houseId", form.publishWrapper.getResponse().getHouseId());
		SingleHirePublishActivity edit = Robolectric.buildActivity(SingleHirePublishActivity.class, intent).setup().get();
		Taps.until("the listing loaded", () -> edit.houseDetailInfo != null);
		String area = ((TextView) form.findViewById(R.id.single_area_name)).getText().toString();
		assertEquals(area, ((TextView) edit.findViewById(R.id.single_area_name)).getText().toString());
		assertEquals("王先生", ((TextView) edit.findViewById(R.id.lxr)).getText().toString());
	}

	/** The shared-rent choice of the lease screen publishes a single room to let (type 3), priced per month. */
	@Test
	public void aRoomLetOutIsForRent() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		LeaseModeActivity mode = Robolectric.buildActivity(LeaseModeActivity.class).setup().get();
		Taps.tap(mode.findViewById(R.id.layout_type_2));
		SingleHirePublishActivity form = Robolectric.buildActivity(SingleHirePublishActivity.class, shadowOf(mode).getNextStartedActivity()).setup().get();
		assertEquals("元/每月", ((TextView) form.findViewById(R.id.esf_single_cost_type_right)).getText().toString());
		publish(form, "中关村小区朝南主卧", "2500", 1);
		String token = Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456");
		String found = Phones.call(token, "http://test.esf-api.example/API/V2/esf/GetHouseInfos?siteId=1&tradeType=3&keyWord=%E6%9C%9D%E5%8D%97%E4%B8%BB%E5%8D%A7");
		assertTrue(found, found.contains("\"Title\":\"中关村小区朝南主卧\"") && found.contains("\"Price\":\"2500\"") && found.contains("\"TradeType\":\"3\""));
		// its detail from 我的租房 (which asks for the user's rents as Type 1): the row, then 房源详情
		CzfMinePublishManage manage = Robolectric.buildActivity(CzfMinePublishManage.class, EsfPublishManageTest.mine(CzfMinePublishManage.class)).setup().get();
		Taps.until("my rents", () -> !manage.visibleEntities.isEmpty());
		ListView rows = manage.saleListView.isShown() ? manage.saleListView : manage.rentListView;
		View row = NewHouseListTest.shownRow(rows, rows.getHeaderViewsCount());
		assertEquals("中关村小区朝南主卧", ((TextView) row.findViewById(R.id.txt_房源列表_标题)).getText().toString());
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		Taps.tap(manage.findViewById(R.id.action_menu_property_detail));
		EsfRealDetailActivity detail = Robolectric.buildActivity(EsfRealDetailActivity.class, Phones.next(manage)).setup().get();
		Taps.until("the listing's detail", () -> detail.houseInfo != null);
		consults(detail, "租金:");
	}

	/** A listing published in the app (no position) has its detail set up past the map: the price's label, and 在线咨询 opens the chat with its publisher. */
	private static void consults(EsfRealDetailActivity detail, String label) {
		assertEquals(label, ((TextView) detail.findViewById(R.id.tv_fd_startgenpri)).getText().toString());
		Taps.tap(detail.findViewById(R.id.tv_zx));
		Intent chat = Phones.next(detail);
		assertEquals(ChatCommunicationActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID(), chat.getStringExtra("userId"));
	}

	/** Fills the publish form as a user does (community, area, layout, price, note, contact, photos by the camera) and publishes. */
	private static void publish(SingleHirePublishActivity form, String title, String price, int photos) throws Exception {
		Taps.until("the user's phone", () -> form.userPhone != null);
		text(form, R.id.esf_single_title_content_temp, title);
		Taps.tap(form.findViewById(R.id.single_zone_layout));
		IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		EsfPublishXQActivity picker = Robolectric.buildActivity(EsfPublishXQActivity.class, pick.intent).setup().get();
		picker.searchInput.setText("中关村小区");
		Taps.tap(picker.findViewById(R.id.fragment_right_button));
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		Taps.tap(form.findViewById(R.id.single_area_layout));
		pick = shadowOf(form).getNextStartedActivityForResult();
		EsfSingleCriterialActivity areas = Robolectric.buildActivity(EsfSingleCriterialActivity.class, pick.intent).setup().get();
		Taps.tapRow((ListView) areas.findViewById(android.R.id.list), 1);
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
		Taps.tap(form.findViewById(R.id.single_type_select));
		text(form, R.id.esf_single_room, "2");
		text(form, R.id.esf_single_hall, "1");
		text(form, R.id.esf_single_toilet, "1");
		text(form, R.id.esf_single_build_area, "76");
		text(form, R.id.esf_single_cost_type, price);
		text(form, R.id.esf_single_note, "南北通透，近地铁，随时看房。");
		text(form, R.id.lxr, "王先生");
		text(form, R.id.phone, "13800000001");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Taps.tap(form.findViewById(R.id.single_add_image_btn));
		for (int taken = 0; taken < photos; taken++) {
			if (taken > 0) { // then the strip's add tile, its last cell
				Taps.tapRow(form.imageGrid, form.imageGrid.getCount() - 1);
			}
			Taps.tap(form.findViewById(R.id.camera_btn));
			pick = shadowOf(form).getNextStartedActivityForResult();
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick.intent.getAction());
			Uri photo = pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
				Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, null);
		}
		Taps.tap(form.findViewById(R.id.title_bar_right_btn));
		Taps.until("the listing published", () -> form.publishWrapper != null);
	}

	private static void text(Activity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}
}
