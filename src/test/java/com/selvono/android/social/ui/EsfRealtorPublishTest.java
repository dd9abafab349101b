/*
 * A realtor signs in, and Backend opens the true-house service for him. He then fills a new
 * true-house sale form: each picker screen is started for result, built from that intent, driven,
 * and its result handed back with receiveResult. Text fields and an album photo follow, then a
 * fitment pick survives a back-key dialog, and he submits. The published listing is then checked
 * in the public search, in the home's true-house list across the 真房源 and 已下架 tabs, with
 * Backend.takeOffShelf and the refresh button, and in the non-true-house list, which must not show
 * it.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import backend.Backend;

import com.selvono.android.social.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A realtor with the true-house service opened publishes a verified sale listing with a photo and finds it in his true-house list. */
@RunWith(RobolectricTestRunner.class)
public class EsfRealtorPublishTest {

	@Test
	public void aRealtorPublishesATrueHouseListing() throws Exception {
		SignedInStart.start("13800000002", "654321", "深圳");
		// Called before any screen is built.
		Backend.openTrueHouse("13800000002");
		// EsfRealPublishActivity.start(activity, 1, 0, 4): a new verified sale listing.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfRealPublishActivity.class).putExtra("isTrueHouse", 1)
				.putExtra("houseId", 0).putExtra("houseTag", 4);
		// Built with isTrueHouse 1, houseId 0 and houseTag 4.
		EsfRealPublishActivity form = Robolectric.buildActivity(EsfRealPublishActivity.class, intent).setup().get();
		// Each picker follows the same steps: tap the container, take the intent it started for
		// result, build the picker from it, act on it, then feed its result intent back to the
		// form under that same request intent.
		IntentForResult pick = pick(form, R.id.publish_qy_container);
		EsfPublishXQActivity zone = Robolectric.buildActivity(EsfPublishXQActivity.class, pick.intent).setup().get();
		zone.searchInput.setText("莲花北村");
		Taps.tap(zone.findViewById(R.id.fragment_right_button));
		// Without receiveResult the form never sees the picker's answer, since Robolectric does
		// not deliver results between separately built activities.
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(zone).getResultIntent());
		pick = pick(form, R.id.publish_area_container);
		EsfSingleCriterialActivity area = Robolectric.buildActivity(EsfSingleCriterialActivity.class, pick.intent).setup().get();
		Taps.tapRow((ListView) area.findViewById(android.R.id.list), 1);
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(area).getResultIntent());
		// The two tag containers open the same tag screen; the text typed depends on which
		// container opened it.
		for (int id : new int[] { R.id.publish_tebie_container, R.id.publish_peitao_container }) {
			pick = pick(form, id);
			EsfPublishTagActivity tags = Robolectric.buildActivity(EsfPublishTagActivity.class, pick.intent).setup().get();
			((EditText) tags.findViewById(R.id.firstTagEdittext)).setText(id == R.id.publish_tebie_container ? "满五唯一" : "地铁");
			Taps.tap(tags.findViewById(R.id.ht_btn_sure));
			shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
		}
		pick = pick(form, R.id.publish_msshu_container);
		EsfPublishXXJSActivity note = Robolectric.buildActivity(EsfPublishXXJSActivity.class, pick.intent).setup().get();
		note.contentEdit.setText("南北通透，近地铁，业主诚心出售。");
		Taps.tap(note.findViewById(R.id.fragment_right_text));
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(note).getResultIntent());
		// ids and values are paired by index, so both arrays must keep the same length and order:
		// ids[5], the sale price field, gets "560", which is the 560f asserted later.
		int[] ids = { R.id.publish_ht_count, R.id.publish_ht_ting, R.id.publish_ht_wei, R.id.publish_ht_yangtai, R.id.publish_zhujian_edit,
				R.id.publish_sale_edit, R.id.publish_lc_now_floor, R.id.publish_lc_max_floor, R.id.publish_bt_edittext };
		// The last value, ids[8], is the title that later assertions look for.
		String[] values = { "3", "2", "1", "1", "98", "560", "6", "18", "莲花北村真实三居" };
		for (int i = 0; i < ids.length; i++) {
			((EditText) form.findViewById(ids[i])).setText(values[i]);
		}
		// The album screen returns the chosen photos' paths under "imagesPath".
		File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "room.jpg");
		// Writes a real 64x48 JPEG, so the path handed back as the album's choice points to a
		// readable image.
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		Taps.tap(form.findViewById(R.id.photo_container_add_image));
		// The album screen is never built; the test hands its result back directly as a path list
		// under "imagesPath".
		pick = pick(form, R.id.panel_action_album);
		ArrayList<String> paths = new ArrayList<String>();
		paths.add(photo.getPath());
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imagesPath", paths));

		// 装修 picked (精装修), then the back key and 确定 to stay on the form, then 建筑类型 picked: the listing keeps 精装修
		pick = pick(form, R.id.publish_zxzt_container);
		EsfPublishSingleOptionActivity fitment = Robolectric.buildActivity(EsfPublishSingleOptionActivity.class, pick.intent).setup().get();
		// Row 1 of the fitment options is the choice the search later reports as 精装修.
		Taps.tapRow((ListView) fitment.findViewById(android.R.id.list), 1);
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(fitment).getResultIntent());
		// A full back press needs both the down and the up event.
		form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The dialog's positive button keeps the form open, so the building-type pick below runs
		// on the same form.
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messagePositiveButton));
		pick = pick(form, R.id.publish_jz_container);
		EsfPublishSingleOptionActivity build = Robolectric.buildActivity(EsfPublishSingleOptionActivity.class, pick.intent).setup().get();
		Taps.tapRow((ListView) build.findViewById(android.R.id.list), 1);
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(build).getResultIntent());

		Taps.tap(form.findViewById(R.id.hot_button_submit));
		// publishResult being non-null marks the submit's answer as received.
		Taps.until("the listing published", () -> form.publishResult != null);
		// Queries the public sale list (tradeType 4) with no token, and checks the raw JSON text
		// for the fitment.
		String found = Phones.call(null, "http://test.esf-api.example/API/V2/esf/GetHouseInfos?tradeType=4&keyWord=%E7%9C%9F%E5%AE%9E%E4%B8%89%E5%B1%85");
		assertTrue(found, found.contains("\"FitmentStauts\":\"精装修\""));

		// 我的二手房's 发布 entry opens the true-house list (IsHaveTrueHousePower 1), its tabs shown (InitializeModel 3)
		EsfMineHomeActivity home = Robolectric.buildActivity(EsfMineHomeActivity.class).setup().get();
		// The publish entry is tapped only once esfPhone is loaded.
		Taps.until("my second-hand home", () -> home.esfPhone != null);
		Taps.tap(home.findViewById(R.id.publish_text));
		// The manage screen is built from the intent the home started, so it gets the home's
		// extras.
		EsfMinePublishManage manage = Robolectric.buildActivity(EsfMinePublishManage.class, shadowOf(home).getNextStartedActivity()).setup().get();
		Taps.until("my true-house listings", () -> manage.allItems.size() > 0);
		// Only the one listing just published is in this list.
		assertEquals(1, manage.allItems.size());
		assertEquals("莲花北村真实三居", manage.allItems.get(0).getTitle());
		assertEquals(560f, manage.allItems.get(0).getPrice(), 0f);
		// The id is kept so Backend can take this listing off the shelf.
		int listing = manage.allItems.get(0).getID();
		// 已下架 (HouseData 2) leaves out this listing, which is on the shelf
		Taps.tap(manage.findViewById(R.id.rb_esf_take_off_shelf));
		// The condition waits for firstLoadOffShelf to clear, which marks the 已下架 tab's first
		// load.
		Taps.until("my listings off the shelf", () -> !manage.firstLoadOffShelf);
		assertTrue(manage.allItems.stream().noneMatch(x -> "莲花北村真实三居".equals(x.getTitle())));
		// taken off the shelf, it lists under 已下架, and 全部上架 puts it back on: it lists under 真房源 again
		Backend.takeOffShelf(listing);
		Taps.tap(manage.findViewById(R.id.rb_esf_take_off_shelf));
		Taps.until("it under 已下架", () -> manage.allItems.stream().anyMatch(x -> "莲花北村真实三居".equals(x.getTitle())));
		Taps.tap(manage.findViewById(R.id.btn_esfplugin_refresh));
		// With one listing off the shelf, the refresh button's toast reads 1条全部上架.
		Taps.until("全部上架's answer", () -> "1条全部上架".equals(ShadowToast.getTextOfLatestToast()));
		Taps.tap(manage.findViewById(R.id.rb_esf_take_off_shelf));
		// After it is put back on the shelf, 已下架 reloads empty.
		Taps.until("已下架 reloaded", () -> manage.allItems.isEmpty());
		Taps.tap(manage.findViewById(R.id.rb_esf_sold));
		Taps.until("真房源 reloaded", () -> manage.allItems.stream().anyMatch(x -> "莲花北村真实三居".equals(x.getTitle())));
		// my other listings (IsTrueHouse 0) leave this one out
		EsfMinePublishManage others = Robolectric.buildActivity(EsfMinePublishManage.class,
				EsfPublishManageTest.mine(EsfMinePublishManage.class).putExtra("houseTag", 4)).setup().get();
		Taps.until("my other listings", () -> others.allItems.size() > 0);
		assertTrue(others.allItems.stream().noneMatch(x -> "莲花北村真实三居".equals(x.getTitle())));
	}

	/**
	 * Taps first and then reads the next intent started for result, so the returned
	 * IntentForResult belongs to that tap.
	 */
	private static IntentForResult pick(Activity form, int id) {
		Taps.tap(form.findViewById(id));
		return shadowOf(form).getNextStartedActivityForResult();
	}
}
