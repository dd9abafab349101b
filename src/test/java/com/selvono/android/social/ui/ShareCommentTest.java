package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CommentListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A news comment forwarded with words of one's own is posted under the news; a share sent to a chat opens it. */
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
		ShareCommentActivity share = Robolectric.buildActivity(ShareCommentActivity.class, Phones.next(news)).setup().get();
		EditText words = (EditText) share.findViewById(R.id.sharecomment_edittext);
		String forwarded = words.getText().toString();
		// a blank forward sends nothing and leaves no wait over the screen
		words.setText("  ");
		Taps.tap(share.findViewById(R.id.title_bar_icon));
		assertTrue(share.progressDialog == null || !share.progressDialog.isShowing());
		words.setText("同问" + forwarded);
		Taps.tap(share.findViewById(R.id.title_bar_icon));
		Taps.until("the comment forwarded", share::isFinishing);
		String listed = Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321"),
				"http://api.example/API/V2/News/CommentList?NewsId=1&pageIndex=1&pageSize=20");
		assertTrue(listed, listed.contains("同问//@楼友小王:关注一下价格。"));
	}

	@Test
	public void aShareSentToAChatOpensThatChat() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		Phones.say(RuntimeEnvironment.getApplication(), "13800000002", "654321", "1001", "any news on the show flat?");
		// the feedback chat (kept at the login) and his, which come in either order
		Taps.until("his chat kept", () -> ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_IM").size() > 1);
		// a news page's share popup: "to friends"
		Activity news = Robolectric.buildActivity(Activity.class).setup().get();
		SendToFriendsActivity.launch(news, "北京新盘本周开盘", "http://news.example/1", "http://images.example/loupan/11.png", "1");
		SendToFriendsActivity pick = Robolectric.buildActivity(SendToFriendsActivity.class, Phones.next(news)).setup().get();
		// row 0 is the search bar, row 1 the feedback chat, row 2 his
		Taps.tapRow((ListView) pick.findViewById(android.R.id.list), 2);
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		Intent chat = Phones.next(pick);
		assertEquals(ChatCommunicationActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("1002", chat.getStringExtra("userId"));
	}
}
