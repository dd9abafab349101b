package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older live screen (started from its manifest entry: no code opens it) lists a news item's live posts, newest first. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLiveTest {

	@Test
	public void theLivePostsAreListed() throws Exception {
		Backend.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityScreenLive.class).putExtra("newsId", "1");
		ActivityScreenLive live = Robolectric.buildActivity(ActivityScreenLive.class, intent).setup().get();
		Taps.until("the live posts", () -> live.newsList != null);
		assertEquals(2, live.newsList.size());
		assertEquals("首批房源认购过半。", live.newsList.get(0).getContent());
		assertEquals(2, live.newsAdapter.getCount());
	}
}
