package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job C9: a post needs text or a photo; one with a photo, published from an estate's newest list, is stored with it. */
@RunWith(RobolectricTestRunner.class)
public class NewestDynamicPublishTest {

	@Test
	public void aPostWithAPhotoIsStored() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000002", "654321");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicNewestActivity.class)
				.putExtra("LoupanId", 11).putExtra("LoupanName", "望京花园");
		DynamicNewestActivity list = Robolectric.buildActivity(DynamicNewestActivity.class, intent).setup().get();
		View photos = new View(list);
		photos.setId(R.id.footer_right_item);
		list.onClick(photos);

		DynamicNewestPublishActivity publish = Robolectric.buildActivity(DynamicNewestPublishActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		publish.findViewById(R.id.header_btn_edit).performClick();
		assertEquals(publish.getString(R.string.tips_empty_send_content), ShadowToast.getTextOfLatestToast());
		assertFalse(publish.isFinishing());

		File photo = new File(publish.getCacheDir(), "sample.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ArrayList<String> picked = new ArrayList<String>();
		picked.add(photo.getAbsolutePath());
		shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("imagesPath", picked));
		((EditText) publish.findViewById(R.id.etNewestContent)).setText("样板间今天开放参观");
		publish.findViewById(R.id.header_btn_edit).performClick();
		assertTrue(publish.isFinishing());

		// Not the estate's admin: the post goes to the estate's dynamics.
		Dynamic posted = PublishDynamicTest.estateFeed(3).dynamics.get(0);
		assertEquals("样板间今天开放参观", posted.getComment());
		assertTrue(posted.getDynamicImages().get(0).startsWith("http"));
	}
}
