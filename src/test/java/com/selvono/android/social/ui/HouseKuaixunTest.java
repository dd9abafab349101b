package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job C10: the estate quick-news screen lists the current city's news. */
@RunWith(RobolectricTestRunner.class)
public class HouseKuaixunTest {

	@Test
	public void theQuickNewsScreenListsTheCitysNews() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Robolectric.buildActivity(HouseKuaixunActivity.class).setup();
		Taps.until("MainActivity.pagesCache[2] != null", () -> MainActivity.pagesCache[2] != null);
		List<String> titles = new ArrayList<String>();
		for (Object item : MainActivity.pagesCache[2]) {
			titles.add(((InformationEntity) item).getTitle());
		}
		titles.sort(null);
		assertEquals(List.of("二手房成交量回升", "北京新盘本周开盘"), titles);
	}
}
