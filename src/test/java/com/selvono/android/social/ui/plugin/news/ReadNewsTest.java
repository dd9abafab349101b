package com.selvono.android.social.ui.plugin.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.provider.ObjectFileStore;
import com.selvono.android.social.ui.Phones;
import com.selvono.android.social.ui.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job C16: a pushed article opened by its id shows the page News/Detail gives for it, its body loaded, and takes a comment. */
@RunWith(RobolectricTestRunner.class)
public class ReadNewsTest {

	@Test
	public void aPushedArticleIsShownAndTakesAComment() throws Exception {
		Backend.start();
		inBeijing();
		Phones.login("13800000003", "333333");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Information2Activity.startFromPush(host, 1);
		Information2Activity screen = Robolectric.buildActivity(Information2Activity.class,
				shadowOf(host).getNextStartedActivity()).setup().get();
		// the article's page (title, body, the comment already there) is attached to its list
		Taps.until("the article shown", () -> screen.infoListView.getAdapter() != null && screen.newsTitleTextView.isShown());
		assertEquals("北京新盘本周开盘", screen.newsTitleTextView.getText().toString());
		// its body: the page the web view loads is the article's
		String body = shadowOf(screen.webView).getLastLoadedUrl();
		assertTrue(body, Phones.call("", body).contains("朝阳区两个新盘本周末开盘。"));

		Taps.tap(screen.findViewById(R.id.inputToggleButton));
		screen.commentEditText.setText("开盘价多少？");
		Taps.tap(screen.sendButton);
		Taps.until("the comment listed", () -> screen.newsComments.size() == 2);
		assertEquals("开盘价多少？", screen.newsComments.get(0).getComment());
	}

	/**
	 * The city the user picked at the start (the key DataProvider.setCurrentCity writes), in the
	 * context the stores were built with (ModelManager builds them once per process).
	 */
	public static void inBeijing() throws Exception {
		City city = new City();
		city.setId(1);
		city.setName("北京");
		new ObjectFileStore(ModelManager.getInstance().getAppContext()).writeObject("city", city);
	}
}
