package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import backend.Backend;

import com.selvono.android.social.R;

import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The estate quick-news screen lists the current city's news; a row opens its article, the foot the news list. */
@RunWith(RobolectricTestRunner.class)
public class HouseKuaixunTest {

	@Test
	public void theQuickNewsScreenListsTheCitysNews() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		HouseKuaixunActivity kuaixun = Robolectric.buildActivity(HouseKuaixunActivity.class).setup().get();
		Taps.until("MainActivity.pagesCache[2] != null", () -> MainActivity.pagesCache[2] != null);
		List<String> titles = new ArrayList<String>();
		for (Object item : MainActivity.pagesCache[2]) {
			titles.add(((InformationEntity) item).getTitle());
		}
		titles.sort(null);
		assertEquals(List.of("二手房成交量回升", "北京新盘本周开盘"), titles);

		// a news row opens its article; the list's foot opens the house news list
		ListView rows = ((PullToRefreshListView) kuaixun.findViewById(R.id.name_list_view)).getRefreshableView();
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		assertTrue(Phones.next(kuaixun).getComponent().getClassName().contains("Information"));
		rows.setSelection(rows.getCount() - 1); // scrolled to the list's foot
		Taps.idle();
		Taps.tap(kuaixun.findViewById(R.id.house_news_txt));
		assertEquals(HouseNewsListActivity.class.getName(), Phones.next(kuaixun).getComponent().getClassName());
	}
}
