package com.selvono.android.social.ui.plugin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.UserAccountProvider;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job C5: a topic posted into an estate's circle is stored there and handed on to the circle screens. */
@RunWith(RobolectricTestRunner.class)
public class CirclePostTest {

	@Test
	public void aPostedTopicIsStoredInTheEstatesCircle() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		logIn("13800000001", "123456");

		Intent post = new Intent(RuntimeEnvironment.getApplication(), DynamicPostActivity.class)
				.putExtra("houseId", 11).putExtra("houseName", "望京花园");
		DynamicPostActivity postScreen = Robolectric.buildActivity(DynamicPostActivity.class, post).setup().get();
		postScreen.addressEdit.setText("小区南门今天开放了");
		postScreen.findViewById(R.id.rightdonebtn).performClick();
		assertTrue(ReadNewsTest.poll(postScreen::isFinishing, true));

		// The screen hands the stored post on to the circle screens (CircleDetailActivity's receiver).
		Intent told = shadowOf(postScreen.getApplication()).getBroadcastIntents().stream()
				.filter(b -> "ACTION_NAME_CIRCLE_OWNER".equals(b.getAction())).findFirst().get();
		Dynamic stored = (Dynamic) told.getSerializableExtra("detail");
		assertEquals("小区南门今天开放了", stored.getComment());
		assertEquals(11, stored.getLoupanId());
		assertTrue(stored.getDynamicId() > 0);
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
		assertTrue(ReadNewsTest.poll(() -> accounts.getLogin() != null, true));
	}
}
