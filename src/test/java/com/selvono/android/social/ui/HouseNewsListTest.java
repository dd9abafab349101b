/*
 * Drives the house news screens: the Beijing list and a tap into an article, and a keyword search
 * from the list's bar. It also covers two 不感兴趣 marks whose background replies are held back until
 * both are made, the push list, and collecting a news item through a row's more-popup before
 * finding it under favourites. Rows are tapped at getHeaderViewsCount() plus their data index,
 * because the pull-to-refresh lists put header rows before the data.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.Information2Activity;
import com.selvono.android.social.ui.plugin.news.NewsCollectActivity;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The news list shows the page News/List gives for the current city, a row opens its article; the push list lists the latest; a row's more-popup collects its news, which 资讯收藏 then lists. */
@RunWith(RobolectricTestRunner.class)
public class HouseNewsListTest {

	@Test
	public void theCitysHouseNewsAreListed() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		HouseNewsListActivity screen = Robolectric.buildActivity(HouseNewsListActivity.class).setup().get();
		// The count is read only after the adapter exists; reading it earlier would dereference
		// null.
		Taps.until("screen.newsAdapter != null", () -> screen.newsAdapter != null);
		// The city's house news (type 1): the other types and cities stay out.
		assertEquals(1, screen.newsAdapter.getCount());
		assertEquals("北京新盘本周开盘", ((InformationEntity) screen.newsAdapter.getItem(0)).getTitle());
		ListView rows = screen.listView.getRefreshableView();
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		assertEquals(Information2Activity.class.getName(), Phones.next(screen).getComponent().getClassName());
	}

	@Test
	public void aSearchedNewsOpens() throws Exception {
		SignedInStart.start("13800000003", "333333", "北京");
		HouseNewsListActivity screen = Robolectric.buildActivity(HouseNewsListActivity.class).setup().get();
		Taps.tap(screen.findViewById(R.id.layout_bar));
		HouseNewsSearchActivity search = Robolectric.buildActivity(HouseNewsSearchActivity.class, Phones.next(screen)).setup().get();
		assertFalse("a ✕ over the empty box", search.clearButton.isShown());
		// 不限 lists the city's two news, a keyword those holding it
		Taps.tap(search.unlimitedButton);
		Taps.until("the city's news", () -> search.results != null && search.results.size() == 2);
		search.keywordInput.setText("开盘");
		// Only an ACTION_DOWN Enter is dispatched, and the search runs on it, as the drop from 2
		// results to 1 below shows.
		search.keywordInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		Taps.until("the results", () -> search.results.size() == 1);
		ListView rows = search.resultList.getRefreshableView();
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		assertTrue(Phones.next(search).getComponent().getClassName().contains("Information"));
	}

	@Test
	public void twoNewsMarkedNotInterestedBothLeave() throws Exception {
		SignedInStart.start("13800000003", "333333", "上海");
		HouseNewsListActivity screen = Robolectric.buildActivity(HouseNewsListActivity.class).setup().get();
		Taps.until("the city's two house news", () -> screen.newsAdapter != null && screen.newsAdapter.getCount() == 2);
		ListView rows = screen.listView.getRefreshableView();
		// both marked 不感兴趣 before the first reply comes back
		PausedExecutorService replies = new PausedExecutorService();
		// AsyncTask work is queued on replies instead of running, so both marks are made before
		// any of their background work runs; runAll then releases the queued work in order.
		ShadowPausedAsyncTask.overrideExecutor(replies);
		for (int i = 0; i < 2; i++) {
			// getChildAt counts only visible children, so the adapter position (headers + i) is
			// shifted by the first visible position; with one header and the list at its top, i =
			// 1 gives child 2.
			Taps.tap(rows.getChildAt(rows.getHeaderViewsCount() + i - rows.getFirstVisiblePosition()).findViewById(R.id.info_item_more_button));
			// The more button opens a popup window, which is reached through the application's
			// shadow as the latest one shown.
			Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.info_more_not_interested));
		}
		replies.runAll();
		// The test passes only if the two held-back replies together take the count from 2 down to
		// 0.
		Taps.until("both news gone", () -> screen.newsAdapter.getCount() == 0);
	}

	@Test
	public void thePushedNewsAreListed() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		NewsPushListActivity push = Robolectric.buildActivity(NewsPushListActivity.class).setup().get();
		Taps.until("the pushed news", () -> push.news != null && !push.news.isEmpty());
		assertTrue(push.findViewById(R.id.header_button).isShown());
		ListView rows = push.pullList.getRefreshableView();
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		// A push-list row opens the same article screen as a row on the main list.
		assertEquals(Information2Activity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theMorePopupCollectsTheNews() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000003", "333333");
		HouseNewsListActivity screen = Robolectric.buildActivity(HouseNewsListActivity.class).setup().get();
		Taps.until("the news", () -> screen.newsAdapter != null);
		// The entity is captured before collecting, and the wait polls this same object's
		// isIsCollection, so collecting must update the adapter's item in place.
		InformationEntity news = (InformationEntity) screen.newsAdapter.getItem(0);
		Taps.tap(MyTrendsTest.row(screen.listView.getRefreshableView()).findViewById(R.id.info_item_more_button));
		Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.info_more_collect));
		Taps.until("the news collected", news::isIsCollection);
		// it is then in my favourites' 资讯收藏
		FavoritesNavActivity favourites = Robolectric.buildActivity(FavoritesNavActivity.class).setup().get();
		// nav_send is the entry that starts NewsCollectActivity, which is built from the intent it
		// started.
		Taps.tap(favourites.findViewById(R.id.nav_send));
		NewsCollectActivity mine = Robolectric.buildActivity(NewsCollectActivity.class, Phones.next(favourites)).setup().get();
		ListView kept = ((PullToRefreshListView) mine.findViewById(R.id.pullRefresh_list)).getRefreshableView();
		// The first kept row's collection_item_date view must show the collected news's title.
		assertEquals(news.getTitle(), ((TextView) MyTrendsTest.row(kept).findViewById(R.id.collection_item_date)).getText().toString());
	}
}
