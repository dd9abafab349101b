package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job C13: a dynamic needs an estate; tagged with one and a place, it is stored and shows on that estate's feed. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {

	@Test
	public void aDynamicTaggedWithAnEstateAndPlaceIsPosted() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		Phones.login("13800000001", "123456");
		// the phone has its fix before the post (the publish task waits for one and the app's wait can miss the first);
		// asked off the main thread, whose looper delivers the fix
		Thread fix = new Thread(() -> ModelManager.getInstance().getMessageStore().getLocation(true));
		fix.start();
		ReadNewsTest.poll(() -> fix.isAlive(), false);
		SpecHouseTrendsActivity feed = estateFeed(2);
		PublishActivity.start(feed, null);
		PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();
		((EditText) publish.findViewById(R.id.input_text)).setText("望京花园小区绿化很好");
		publish.findViewById(R.id.textview_forward).performClick();
		assertEquals(publish.getString(R.string.empty_loupanName), ShadowToast.getTextOfLatestToast());
		assertFalse(publish.isFinishing());

		publish.findViewById(R.id.house_item).performClick();
		shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("houseId", 11).putExtra("houseName", "望京花园").putExtra("houseDistance", "1.2km"));
		publish.findViewById(R.id.consult_text_cb).performClick();
		ReadNewsTest.poll(() -> publish.address != null, true);
		publish.findViewById(R.id.textview_forward).performClick();
		assertTrue(publish.isFinishing());

		// the estate's feed beneath shows the post at once and takes the server's id (past the seeded 1 and 2) when it is stored
		assertTrue(ReadNewsTest.poll(() -> feed.dynamics.getFirst().getDynamicId() > 2, true));
		Dynamic posted = feed.dynamics.getFirst();
		assertEquals("望京花园小区绿化很好", posted.getComment());
		assertTrue(posted.getLocation().startsWith("北京"));
	}

	/** Loupan 11's feed once it lists {@code count} dynamics (a post goes on after its screen has closed). */
	static SpecHouseTrendsActivity estateFeed(int count) throws Exception {
		Intent estate = new Intent(RuntimeEnvironment.getApplication(), SpecHouseTrendsActivity.class).putExtra("loupanId", 11);
		SpecHouseTrendsActivity feed = null;
		for (int i = 0; i < 40 && (feed == null || feed.dynamics.size() < count); i++) {
			Thread.sleep(200);
			SpecHouseTrendsActivity f = feed = Robolectric.buildActivity(SpecHouseTrendsActivity.class, estate).setup().get();
			ReadNewsTest.poll(() -> f.dynamics != null && !f.dynamics.isEmpty(), true);
		}
		return feed;
	}
}
