package com.selvono.android.social.ui.plugin.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.Taps;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.ui.Phones;
import com.selvono.android.social.ui.SwitchCitySearchTest;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job C4: a circle post opened from its circle is liked and replied to; its likers are listed. */
@RunWith(RobolectricTestRunner.class)
public class CirclePostReplyTest {

	@Test
	public void aCirclePostIsLikedAndRepliedTo() throws Exception {
		CircleDetailActivity circle = openEstateCircle();
		ListView rows = (ListView) circle.refreshListView.getRefreshableView();
		Taps.until("the post's row", () -> rows.getLastVisiblePosition() >= rows.getHeaderViewsCount());
		Taps.tap(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()));

		Intent open = shadowOf(circle).getNextStartedActivity();
		DynamicCommentListActivity post = Robolectric.buildActivity(DynamicCommentListActivity.class, open).setup().get();
		Taps.until("post.commentAdapter.getCount() == 1", () -> post.commentAdapter.getCount() == 1);
		Taps.tap(post.findViewById(R.id.support_button_layout));
		Taps.until("1", () -> "1".equals(post.supportCountView.getText().toString()));

		Taps.tap(post.findViewById(R.id.comment_button_layout));
		((EditText) post.findViewById(R.id.comment_text)).setText("物业费含电梯费吗？");
		Taps.tap(post.findViewById(R.id.shuo_post_button));
		Taps.until("post.commentAdapter.getCount() == 2", () -> post.commentAdapter.getCount() == 2);

		ListView list = (ListView) post.listView.getRefreshableView();
		Taps.tap(list.getChildAt(1 - list.getFirstVisiblePosition()).findViewById(R.id.support_user_layout)); // the post, under the pull header
		DynamicSupportUsersActivity likers = Robolectric.buildActivity(DynamicSupportUsersActivity.class,
				shadowOf(post).getNextStartedActivity()).setup().get();
		assertEquals("有1个人觉得很赞", ((TextView) likers.findViewById(R.id.head_title)).getText().toString());
		Taps.idle();
		SwitchCitySearchTest.showsNone(likers.getWindow().getDecorView(), "时间", "昵称");
	}

	/** Loupan 11's circle, opened by its consultant (the circle's admin) once its posts are listed. */
	static CircleDetailActivity openEstateCircle() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000002", "654321");
		CircleHouseEntity house = new CircleHouseEntity();
		house.setLoupanId(11);
		house.setLoupanName("望京花园");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("data", house);
		CircleDetailActivity circle = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
		Taps.until("!circle.isLoading && circle.dynamicAdapter.getCount() > 0", () -> !circle.isLoading && circle.dynamicAdapter.getCount() > 0);
		return circle;
	}
}
