package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.plugin.circle.DynamicCommentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A consultant tapped in the city's consultants opens his page, built from the row's user, whose posts open their comments. */
@RunWith(RobolectricTestRunner.class)
public class ConsultantPageTest {

	@Test
	public void aConsultantsPageOpens() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// 置业顾问李 (1002) has posted twice in his estate's circle, on a phone of his own, each with three pictures as the circle form sends them
		String li = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		String pictures = "[{\"ImageUrl\":\"http://images.example/loupan/11.png\"},{\"ImageUrl\":\"http://images.example/loupan/21.png\"},"
				+ "{\"ImageUrl\":\"http://images.example/user/1002.png\"}]";
		for (String post : new String[] { "样板间周六开放", "周日加推两栋" }) {
			Phones.call(li, "http://lbtest.example/API/V2/Dynamic/YeZhuQuanDynamic?loupanid=11&typeId=2&comment="
					+ URLEncoder.encode(post, StandardCharsets.UTF_8) + "&images=" + URLEncoder.encode(pictures, StandardCharsets.UTF_8));
		}
		PropertyConsultantsListActivity list = Robolectric.buildActivity(PropertyConsultantsListActivity.class).setup().get();
		Taps.until("the consultants", () -> list.consultants != null && !list.consultants.isEmpty() && list.gridView.getChildCount() > 0);
		SwitchCitySearchTest.showsNone(list.getWindow().getDecorView(), "暂无置业顾问", "加载更多");
		Taps.tapRow(list.gridView, 0);
		Intent opened = shadowOf(list).getNextStartedActivity();
		PropertyConsultantInfoActivity page = Robolectric.buildActivity(PropertyConsultantInfoActivity.class, opened).setup().get();
		assertEquals("置业顾问李", ((TextView) page.findViewById(R.id.consultant_item_1_nickname)).getText().toString());

		// his first and last posts, below the page's header, open their own comments
		Taps.until("his posts", () -> page.dynamics != null && page.dynamics.size() > 1);
		SwitchCitySearchTest.showsNone(page.getWindow().getDecorView(), "暂无评价");
		ListView posts = (ListView) page.listView.getRefreshableView();
		// a post's three pictures show on his page
		View row = posts.getAdapter().getView(posts.getHeaderViewsCount(), null, posts);
		assertEquals(View.VISIBLE, row.findViewById(R.id.ll_comment_images).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.iv_row1_3).getVisibility());
		assertEquals("http://images.example/user/1002.png", page.dynamics.get(0).getKuaiXunImages().get(2).getImageUrl());
		for (int i : new int[] { 0, page.dynamics.size() - 1 }) {
			shadowOf(page).clearNextStartedActivities();
			Taps.tapRow(posts, posts.getHeaderViewsCount() + i);
			Intent comments = shadowOf(page).getNextStartedActivity();
			assertEquals(DynamicCommentListActivity.class.getName(), comments.getComponent().getClassName());
			assertEquals(page.dynamics.get(i).getDynamicId(), ((Dynamic) comments.getSerializableExtra("detail")).getDynamicId());
		}

		// from his page: 评论 on his earlier post opens the comment bar below the list, and the comment sent is stored under that post and counted on its row alone
		posts.setSelection(posts.getHeaderViewsCount() + 1);
		Taps.idle();
		View second = posts.getChildAt(posts.getHeaderViewsCount() + 1 - posts.getFirstVisiblePosition());
		Taps.tap(second.findViewById(R.id.ll_comment_bar));
		EditText box = (EditText) page.findViewById(R.id.inputEdit);
		Taps.tap(box);
		box.setText("周日几点开盘？");
		Taps.tap(page.findViewById(R.id.sendButton));
		String stored = "http://lbtest.example/API/V2/Dynamic/YeZhuQuanCommentList?yeZhuQuanId=" + page.dynamics.get(1).getKuaiXunId();
		Taps.until("the post's count on its row", () -> "1".equals(((TextView) second.findViewById(R.id.tv_comment_count)).getText().toString()));
		assertTrue(Phones.call(li, stored).contains("周日几点开盘？"));
		View newest = posts.getAdapter().getView(posts.getHeaderViewsCount(), null, posts);
		assertEquals("0", ((TextView) newest.findViewById(R.id.tv_comment_count)).getText().toString());
	}

	/** 只看女生 in the list's menu, as 新房's 置业顾问 opens it, lists no man (in 上海 顾问张 is one). */
	@Test
	public void onlyWomenListsNoMan() throws Exception {
		SignedInStart.start("13800000001", "123456", "上海");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseListActivity.class).putExtra("IsDirect", true);
		NewHouseListActivity houses = Robolectric.buildActivity(NewHouseListActivity.class, intent).setup().get();
		Taps.tap(houses.findViewById(R.id.nhl_consultant_layout));
		PropertyConsultantsListActivity list = Robolectric.buildActivity(PropertyConsultantsListActivity.class, Phones.next(houses)).setup().get();
		Taps.until("顾问张 in the list", () -> list.consultants != null && !list.consultants.isEmpty() && list.menuButton.isShown());
		Taps.tap(list.menuButton);
		Taps.tap(list.findViewById(R.id.filter_approved_item));
		Taps.until("the list without men", () -> list.consultants.stream().noneMatch(c -> "1".equals(c.getUserDetail().getSex())));
		assertEquals(list.consultants.size(), list.gridView.getAdapter().getCount());
	}
}
