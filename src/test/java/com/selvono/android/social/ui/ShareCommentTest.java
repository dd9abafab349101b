package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CommentListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job B23: a news comment forwarded with words of one's own is posted under the news. */
@RunWith(RobolectricTestRunner.class)
public class ShareCommentTest {

	@Test
	public void aForwardedCommentIsPosted() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		CommentListEntity comment = new CommentListEntity();
		comment.setNewsId("1");
		comment.setNickName("楼友小王");
		comment.setComment("关注一下价格。");
		// the comment row's share popup
		Activity news = Robolectric.buildActivity(Activity.class).setup().get();
		ShareCommentActivity.start(news, comment, "http://news.example/1", "北京新盘本周开盘", null);
		ShareCommentActivity share = Robolectric.buildActivity(ShareCommentActivity.class,
				shadowOf(news).getNextStartedActivity()).setup().get();
		EditText words = (EditText) share.findViewById(R.id.sharecomment_edittext);
		words.setText("同问" + words.getText());
		share.findViewById(R.id.title_bar_icon).performClick();
		for (int i = 0; i < 50 && !share.isFinishing(); i++) {
			AreaE.idle(100);
		}
		String listed = Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321"),
				"http://api.example/API/V2/News/CommentList?NewsId=1&pageIndex=1&pageSize=20");
		assertTrue(listed, listed.contains("同问//@楼友小王:关注一下价格。"));
	}
}
