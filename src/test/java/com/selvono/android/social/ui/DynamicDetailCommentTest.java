package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One dynamic opened by id shows its text; a comment on it, and a reply to another user's comment, are stored and shown there. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailCommentTest {

	private static DynamicDetailActivity open() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("dynamicId", 1);
		DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
		Taps.until("detail.dynamic != null", () -> detail.dynamic != null);
		return detail;
	}

	@Test
	public void aCommentOnADynamicIsStoredAndShown() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000003", "333333");
		DynamicDetailActivity detail = open();
		TextView content = (TextView) detail.contentContainer.findViewById(R.id.content_tv);
		assertEquals("周末去望京花园看了样板间，采光不错。", content.getText().toString());
		assertEquals(1, detail.dynamic.getDynamicComments().size());

		// the post's more-menu, its comment option
		Taps.tap(detail.contentContainer.findViewById(R.id.more_action));
		View comment = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.msg_dialog_option2);
		assertEquals("评论", ((TextView) comment.findViewById(R.id.msg_dialog_option2_label)).getText().toString());
		Taps.tap(comment);
		((EditText) detail.findViewById(R.id.inputEdit)).setText("采光是南向吗？");
		Taps.tap(detail.findViewById(R.id.sendButton));
		Taps.until("detail.dynamic.getDynamicComments().size() == 2", () -> detail.dynamic.getDynamicComments().size() == 2);

		DynamicDetailActivity again = open();
		assertEquals(2, again.dynamic.getDynamicComments().size());
		// only the post, once: no unfilled copy of its views around it
		Taps.idle();
		SwitchCitySearchTest.showsNone(again.getWindow().getDecorView(), "动态内容", "楼盘名称", "位置", "昵称", "来自手机");

		// a tap on the other user's comment answers it: stored with its author as its RefId, shown as a reply
		assertEquals(1002, MyTrendsTest.reply(again, () -> (ViewGroup) again.contentContainer.findViewById(R.id.comment_layout), "三居还有吗？"));
	}
}
