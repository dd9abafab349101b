package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job C17: the news list shows the page News/List gives for the current city. */
@RunWith(RobolectricTestRunner.class)
public class HouseNewsListTest {

	@Test
	public void theCitysHouseNewsAreListed() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		HouseNewsListActivity screen = Robolectric.buildActivity(HouseNewsListActivity.class).setup().get();
		ReadNewsTest.poll(() -> screen.newsAdapter != null, true);
		// The city's house news (type 1): the other types and cities stay out.
		assertEquals(1, screen.newsAdapter.getCount());
		assertEquals("北京新盘本周开盘", ((InformationEntity) screen.newsAdapter.getItem(0)).getTitle());
	}
}
