package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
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

/** A post needs text or a photo; one with a photo, a face and its type picked, published from an estate's newest list, is stored with them. */
@RunWith(RobolectricTestRunner.class)
public class NewestDynamicPublishTest {

	@Test
	public void aPostWithAPhotoIsStored() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000002", "654321");
		// the new-house page opens the estate's newest dynamics for its publisher (the consultant screen first, then back)
		Activity house = Robolectric.buildActivity(Activity.class).setup().get();
		DynamicNewestActivity.start(house, 11, "望京花园", null, true);
		DynamicNewestActivity list = Robolectric.buildActivity(DynamicNewestActivity.class,
				shadowOf(house).getNextStartedActivity()).setup().get();
		shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		Taps.tap(list.findViewById(R.id.btn_title_right));
		ContactActionSheet menu = (ContactActionSheet) list.getSupportFragmentManager().findFragmentByTag("operate");
		Taps.tap(menu.getDialog().findViewById(R.id.footer_right_item));

		DynamicNewestPublishActivity publish = Robolectric.buildActivity(DynamicNewestPublishActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		Taps.tap(publish.findViewById(R.id.header_btn_edit));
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
		// the post's type is picked: a review (type 1) goes among the estate's dynamics
		Taps.tap(publish.findViewById(R.id.lySelectRang));
		Intent toTypes = shadowOf(publish).getNextStartedActivityForResult().intent;
		DynamicNewestSelectRangeActivity types = Robolectric.buildActivity(DynamicNewestSelectRangeActivity.class, toTypes).setup().get();
		Taps.tap(types.findViewById(R.id.dynamic_comment_type));
		shadowOf(publish).receiveResult(toTypes, Activity.RESULT_OK, shadowOf(types).getResultIntent());
		assertEquals("业主圈", ((TextView) publish.findViewById(R.id.tvTitle)).getText().toString());
		EditText text = (EditText) publish.findViewById(R.id.keyboardInputEdit);
		text.setText("样板间今天开放参观");
		// a face picked from the input bar's pages goes into the post's text, where the cursor is
		text.setSelection(text.length());
		PublishDynamicTest.pickFirstFace(publish);
		Taps.tap(publish.findViewById(R.id.header_btn_edit));
		assertTrue(publish.isFinishing());

		Taps.until("the post stored", () -> PostBlankLinesTest.estateList().contains("样板间今天开放参观[微笑]"));
		// the feed is opened once the form's callback has told the lists (its second SEND_MESSAGE_SUCCESS, the sent state)
		Taps.until("the post sent", () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(sent -> "SEND_MESSAGE_SUCCESS".equals(sent.getAction())).count() == 2);
		Dynamic posted = PublishDynamicTest.estateFeed(3).dynamics.get(0);
		assertEquals("样板间今天开放参观[微笑]", posted.getComment());
		assertTrue(posted.getDynamicImages().get(0).startsWith("http"));
	}

	/** A loupan detail's 发布动态 (the form of a loupan review): a face picked on its pages is in the stored post. */
	@Test
	public void aReviewFromTheLoupanDetailKeepsItsFace() throws Exception {
		HouseDetail3Activity house = HouseDetailTest.openLoupan(11);
		Phones.login("13800000002", "654321");
		Taps.tap(house.findViewById(R.id.lly_houseDetail3_publish));
		DynamicNewestPublishActivity2 publish = Robolectric.buildActivity(DynamicNewestPublishActivity2.class,
				shadowOf(house).getNextStartedActivity()).setup().get();
		EditText text = (EditText) publish.findViewById(R.id.keyboardInputEdit);
		text.setText("周末去看了样板间");
		text.setSelection(text.length());
		PublishDynamicTest.pickFirstFace(publish);
		Taps.tap(publish.findViewById(R.id.header_button));
		Taps.until("the post stored with its face", () -> PostBlankLinesTest.estateList().contains("周末去看了样板间[微笑]"));
	}
}
