package com.selvono.android.social.ui.plugin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.widget.GridView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.UserAccountProvider;
import com.selvono.android.social.ui.PublishDynamicTest;
import com.selvono.android.social.ui.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A topic posted from over an estate's circle is stored and shown first on that circle; its emoji pages type and delete a face. */
@RunWith(RobolectricTestRunner.class)
public class CirclePostTest {

	@Test
	public void aPostedTopicIsStoredAndShownOnTheEstatesCircle() throws Exception {
		CircleDetailActivity circle = CirclePostReplyTest.openEstateCircle();
		int before = circle.dynamics.size();
		Taps.tap(circle.findViewById(R.id.right_img));
		DynamicPostActivity postScreen = Robolectric.buildActivity(DynamicPostActivity.class,
				shadowOf(circle).getNextStartedActivity()).setup().get();
		postScreen.addressEdit.setText("小区南门今天开放了");
		postScreen.addressEdit.setSelection(postScreen.addressEdit.length());

		// 表情 opens a page whose faces and delete key stand in sight; a face is typed, the delete key takes it out
		Taps.tap(postScreen.findViewById(R.id.publish_location_radio));
		GridView page = null;
		for (int i = 0; i < postScreen.imagePager.getChildCount(); i++) {
			if (postScreen.imagePager.getChildAt(i).getLeft() == postScreen.imagePager.getScrollX()) {
				page = (GridView) postScreen.imagePager.getChildAt(i).findViewById(R.id.gridView);
			}
		}
		int deleteKey = page.getCount() - 1;
		assertEquals("the delete key is out of sight", deleteKey, page.getLastVisiblePosition());
		for (int i = 0; i < page.getChildCount(); i++) {
			Rect shown = new Rect();
			assertTrue("a face is out of sight", page.getChildAt(i).getGlobalVisibleRect(shown));
			assertEquals("a face is partly out of sight", page.getChildAt(i).getHeight(), shown.height());
		}
		Taps.tapRow(page, 0);
		assertEquals("小区南门今天开放了[微笑]", postScreen.addressEdit.getText().toString());
		PublishDynamicTest.faceFitsText(postScreen.addressEdit); // the face about the text's height (it stood 8 px)
		Taps.tapRow(page, deleteKey);
		assertEquals("小区南门今天开放了", postScreen.addressEdit.getText().toString());
		Taps.tap(postScreen.findViewById(R.id.rightdonebtn));
		Taps.until("the post screen closed", postScreen::isFinishing);

		// the circle beneath lists the stored post first, without a reload
		Taps.until("the post on the circle", () -> circle.dynamics.size() == before + 1);
		Dynamic stored = circle.dynamics.get(0);
		assertEquals("小区南门今天开放了", stored.getComment());
		assertEquals(11, stored.getLoupanId());
		assertTrue(stored.getDynamicId() > 0);
		assertEquals(stored.getDynamicId(), stored.KuaiXunId); // the id its likes and replies go to
	}

	/** Logs in through the account store, which keeps the session the stores send. */
	public static void logIn(String phone, String password) throws InterruptedException {
		UserAccountProvider accounts = new UserAccountProvider(ModelManager.getInstance().getAppContext());
		accounts.loginByPassword(null, new Callback<LoginWrapper>() {
			public void onSucceed(LoginWrapper result) {
			}

			public void onFail(String message) {
			}
		}, phone, password);
		Taps.until("accounts.getLogin() != null", () -> accounts.getLogin() != null);
	}
}
