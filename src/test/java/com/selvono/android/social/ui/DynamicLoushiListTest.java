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
 * Job C10: the quick-news list loads the city's news and, pulled up, the page after its last row (none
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
		assertEquals(1, (int) ReadNewsTest.poll(() -> list.adapter.getCount(), 1));
		DynamicTabPagingTest.pullFromEnd(list.listView);
		assertEquals("已加载全部内容", ShadowToast.getTextOfLatestToast());
		assertEquals(1, list.adapter.getCount());

		list.adapter.getView(0, null, list.listView.getRefreshableView()).findViewById(R.id.tv_item_of_dynamic_content).performClick();
		Intent opened = shadowOf(list).getNextStartedActivity();
		DynamicLoushiDetailActivity detail = Robolectric.buildActivity(DynamicLoushiDetailActivity.class, opened).setup().get();
		assertEquals("望京花园3号楼今日加推。", ((TextView) ((ListView) detail.listView.getRefreshableView()).getAdapter()
				.getView(0, null, null).findViewById(R.id.dynamic_favour_title)).getText().toString());

		detail.findViewById(R.id.layout_comments).performClick();
		((EditText) detail.findViewById(R.id.inputEdit)).setText("几号开盘？");
		detail.findViewById(R.id.sendButton).performClick();
		assertEquals(1, (int) ReadNewsTest.poll(() -> detail.comments.size(), 1));

		detail.findViewById(R.id.layout_supports).performClick();
		assertEquals(1, (int) ReadNewsTest.poll(() -> DynamicLoushiDetailActivity.dynamic.getSupportNum(), 1));
	}
}
