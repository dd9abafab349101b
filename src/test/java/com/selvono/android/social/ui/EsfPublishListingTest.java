package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.selvono.android.social.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

/** Area E job 6: a sale listing published with a photo taken by the camera is listed for sale with that photo. */
@RunWith(RobolectricTestRunner.class)
public class EsfPublishListingTest {

	@Test
	public void aPublishedListingIsForSale() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		// My second-hand home's "publish": SingleHirePublishActivity.start(activity, 0, 4, 0).
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleHirePublishActivity.class).putExtra("houseId", 0)
				.putExtra("houseTag", 4).putExtra("type", 0);
		SingleHirePublishActivity form = Robolectric.buildActivity(SingleHirePublishActivity.class, intent).setup().get();
		NewHouseListTest.await(() -> form.userPhone != null);
		text(form, R.id.esf_single_title_content_temp, "中关村小区南向两居");
		form.findViewById(R.id.single_zone_layout).performClick();
		IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		EsfPublishXQActivity picker = Robolectric.buildActivity(EsfPublishXQActivity.class, pick.intent).setup().get();
		picker.searchInput.setText("中关村小区");
		picker.findViewById(R.id.fragment_right_button).performClick();
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		form.findViewById(R.id.single_area_layout).performClick();
		pick = shadowOf(form).getNextStartedActivityForResult();
		EsfSingleCriterialActivity areas = Robolectric.buildActivity(EsfSingleCriterialActivity.class, pick.intent).setup().get();
		areas.onItemClick(null, null, 1, 1);
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
		form.findViewById(R.id.single_type_select).performClick();
		text(form, R.id.esf_single_room, "2");
		text(form, R.id.esf_single_hall, "1");
		text(form, R.id.esf_single_toilet, "1");
		text(form, R.id.esf_single_build_area, "76");
		text(form, R.id.esf_single_cost_type, "520");
		text(form, R.id.esf_single_note, "南北通透，近地铁，随时看房。");
		text(form, R.id.lxr, "王先生");
		text(form, R.id.phone, "13800000001");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		form.findViewById(R.id.single_add_image_btn).performClick();
		form.findViewById(R.id.camera_btn).performClick();
		pick = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick.intent.getAction());
		Uri photo = pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, null);

		form.findViewById(R.id.title_bar_right_btn).performClick();
		NewHouseListTest.await(() -> form.publishWrapper != null);

		Intent sale = new Intent(RuntimeEnvironment.getApplication(), SearchHouseForNewEsfCzfActivity.class).putExtra("type", 2);
		SearchHouseForNewEsfCzfActivity search = Robolectric.buildActivity(SearchHouseForNewEsfCzfActivity.class, sale).setup().get();
		search.editText.setText("南向两居");
		AreaE.idle(600);
		NewHouseListTest.await(() -> search.esfAdapter != null);
		assertEquals(1, search.esfItems.size());
		assertEquals(520f, search.esfItems.get(0).getPrice(), 0f);
		assertTrue(search.esfItems.get(0).getImage(), search.esfItems.get(0).getImage().startsWith("http://"));
	}

	private static void text(Activity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}
}
