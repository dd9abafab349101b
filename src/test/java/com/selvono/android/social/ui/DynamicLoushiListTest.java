/*
 * Drives the quick-news list and its detail screen under Robolectric after a backend, a city and a
 * login are set up. The first test waits for the single row and pulls up from the end, expecting
 * the all-loaded toast with the count unchanged. It then opens the row's detail from the started
 * intent, posts a comment and likes the entry. The second test signs in to a city whose first page
 * is empty and checks that a pull from the end still sends a request.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The quick-news list loads the city's news and, pulled up, the page after its last row (none
 * here); a row opens its detail, where a comment is posted and the entry liked.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicLoushiListTest {

	@Test
	public void theQuickNewsListOpensAnEntryThatTakesACommentAndALike() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000003", "333333");
		DynamicLoushiListActivity list = Robolectric.buildActivity(DynamicLoushiListActivity.class).setup().get();
		Taps.until("list.adapter.getCount() == 1", () -> list.adapter.getCount() == 1);
		// pullFromEnd returns only once the list has stopped refreshing, so the toast and the
		// count can be read right after it.
		DynamicTabPagingTest.pullFromEnd(list.listView);
		assertEquals("已加载全部内容", ShadowToast.getTextOfLatestToast());
		assertEquals(1, list.adapter.getCount());

		ListView rows = (ListView) list.listView.getRefreshableView();
		// getChildAt counts only visible children, so the first data row's adapter position
		// (getHeaderViewsCount) minus getFirstVisiblePosition gives its child index: with one
		// header and first visible position 0, that is child 1.
		Taps.tap(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()).findViewById(R.id.tv_item_of_dynamic_content));
		Intent opened = shadowOf(list).getNextStartedActivity();
		DynamicLoushiDetailActivity detail = Robolectric.buildActivity(DynamicLoushiDetailActivity.class, opened).setup().get();
		// The row is built fresh from the adapter, so this check does not depend on what the list
		// has laid out.
		assertEquals("望京花园3号楼今日加推。", ((TextView) ((ListView) detail.listView.getRefreshableView()).getAdapter()
				.getView(1, null, null).findViewById(R.id.dynamic_favour_title)).getText().toString()); // under the pull header

		Taps.tap(detail.findViewById(R.id.layout_comments));
		((EditText) detail.findViewById(R.id.inputEdit)).setText("几号开盘？");
		Taps.tap(detail.findViewById(R.id.sendButton));
		Taps.until("detail.comments.size() == 1", () -> detail.comments.size() == 1);

		// nobody has liked it yet: the like count says 0, then 1
		TextView likes = (TextView) detail.findViewById(R.id.tv_support_number);
		assertEquals("0", likes.getText().toString());
		Taps.tap(detail.findViewById(R.id.layout_supports));
		// The like count is read from a static field of the detail activity, and the label is
		// checked only after that field changes.
		Taps.until("DynamicLoushiDetailActivity.dynamic.getSupportNum() == 1", () -> DynamicLoushiDetailActivity.dynamic.getSupportNum() == 1);
		assertEquals("1", likes.getText().toString());
	}

	@Test
	public void anEmptyQuickNewsListPulledUpAsksForTheFirstPageAgain() throws Exception {
		SignedInStart.start("13800000003", "333333", "杭州");
		DynamicLoushiListActivity list = Robolectric.buildActivity(DynamicLoushiListActivity.class).setup().get();
		Taps.until("the empty first page", () -> "已加载全部内容".equals(ShadowToast.getTextOfLatestToast()));
		DynamicTabPagingTest.pullFromEnd(list.listView);
		// Two toasts are expected, one from the empty first page and one from this pull, so the
		// pull sent a request even though nothing was listed.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(0, list.adapter.getCount());
	}
}
