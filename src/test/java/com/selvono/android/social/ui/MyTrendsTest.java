package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My trends page shows me and my estates' posts; a post there is liked and commented on, its comments past five unfold, and a comment there is answered. */
@RunWith(RobolectricTestRunner.class)
public class MyTrendsTest {

	@Test
	public void myTrendsShowMyEstatesPostsToLikeAndComment() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000001", "123456");
		SignedInStart.Result follow = new SignedInStart.Result();
		ModelManager.getInstance().getGroupStore().addAttention(Robolectric.buildActivity(android.app.Activity.class).setup().get(), follow, 11);
		Taps.until("the estate followed", () -> follow.done);

		Trends2Activity trends = Robolectric.buildActivity(Trends2Activity.class).setup().get();
		Taps.until("trends.dynamics.size() == 2", () -> trends.dynamics.size() == 2);
		assertEquals("楼友小王", trends.nicknameView.getText().toString());
		assertEquals("看房中", ((TextView) trends.signatureView).getText().toString());
		Dynamic newest = trends.dynamics.get(0);
		assertEquals("望京花园本周六开放新一批房源，欢迎咨询。", newest.getComment());

		// the first post's action popup: like (its first option), then comment (its second)
		ListView rows = trends.trendsList;
		Taps.tap(row(rows).findViewById(R.id.dynamic_support));
		Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.msg_dialog_option1));
		Taps.until("trends.dynamics.get(0).isIsSupport()", () -> trends.dynamics.get(0).isIsSupport());

		for (int i = 1; i <= 6; i++) {
			int sent = i;
			Taps.tap(row(rows).findViewById(R.id.dynamic_support));
			Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.msg_dialog_option2));
			((EditText) trends.findViewById(R.id.inputEdit)).setText("周六几点开放？" + i);
			Taps.tap(trends.findViewById(R.id.sendButton));
			Taps.until("comment " + i + " under the post", () -> trends.dynamics.get(0).getDynamicComments().size() == sent);
		}
		// past five comments the post shows the first five under a row that unfolds the rest
		ViewGroup comments = (ViewGroup) row(rows).findViewById(R.id.comments_view);
		assertEquals(6, comments.getChildCount());
		Taps.tap(comments.getChildAt(0));
		Taps.until("all six comments unfolded", () -> ((ViewGroup) row(rows).findViewById(R.id.comments_view)).getChildCount() == 7);

		// a tap on the other post's comment answers it
		assertEquals(1002, reply(trends, rows, trends.dynamics, "三居还有吗？"));
	}

	/** Taps 置业顾问李's comment under post 1 of the list, answers it with the text; returns the RefId the stand-in stored the answer with (his user id, 1002). */
	public static int reply(Activity screen, ListView rows, List<Dynamic> posts, String text) throws Exception {
		return reply(screen, rows, posts, 1, text);
	}

	/** The same under the post with the id. */
	static int reply(Activity screen, ListView rows, List<Dynamic> posts, int dynamicId, String text) throws Exception {
		return reply(screen, dynamicId, commentsOf(rows, posts, dynamicId), text);
	}

	/** The comments of the post with the id as shown, its row brought into sight. */
	static Supplier<ViewGroup> commentsOf(ListView rows, List<Dynamic> posts, int dynamicId) {
		int at = rows.getHeaderViewsCount();
		while (posts.get(at - rows.getHeaderViewsCount()).getDynamicId() != dynamicId) {
			at++;
		}
		rows.setSelection(at);
		Taps.idle();
		int position = at;
		return () -> {
			View row = rows.getChildAt(position - rows.getFirstVisiblePosition());
			return row == null ? null : (ViewGroup) row.findViewById(R.id.comments_view);
		};
	}

	/** Read back from the stand-in, post 1 shows the reply's row (as "name回复置业顾问李: text") below 置业顾问李's comment. */
	static void repliedBelowHis(ListView rows, List<Dynamic> posts, String reply) {
		Supplier<ViewGroup> comments = commentsOf(rows, posts, 1);
		Taps.until("post 1's comments shown", () -> comments.get() != null);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < comments.get().getChildCount(); i++) {
			shown.add(((TextView) comments.get().getChildAt(i)).getText().toString());
		}
		int his = 0;
		while (his < shown.size() && !shown.get(his).startsWith("置业顾问李: ")) {
			his++;
		}
		assertTrue(shown.toString(), his < shown.size() && shown.indexOf(reply) > his);
	}

	/** Taps 置业顾问李's comment among the comments shown, sends the text from the screen's input bar and waits for the comments to end with it; returns the RefId it is stored with (the answered user). */
	public static int reply(Activity screen, Supplier<ViewGroup> comments, String text) throws Exception {
		return reply(screen, 1, comments, text);
	}

	/** The same among the comments of the post with the id. */
	static int reply(Activity screen, int dynamicId, Supplier<ViewGroup> comments, String text) throws Exception {
		View his = null;
		for (int i = 0; i < comments.get().getChildCount(); i++) {
			if (((TextView) comments.get().getChildAt(i)).getText().toString().startsWith("置业顾问李: ")) {
				his = comments.get().getChildAt(i);
			}
		}
		Taps.tap(his);
		((EditText) screen.findViewById(R.id.inputEdit)).setText(text);
		Taps.tap(screen.findViewById(R.id.sendButton));
		Taps.until("the post shows " + text, () -> {
			ViewGroup shown = comments.get();
			return shown != null && ((TextView) shown.getChildAt(shown.getChildCount() - 1)).getText().toString().endsWith(": " + text);
		});
		for (JsonElement c : JsonParser.parseString(Phones.call("", "http://lbtest.example/API/V2/Dynamic/DynamicCommentList?dynamicid=" + dynamicId)).getAsJsonObject().getAsJsonArray("response")) {
			if (text.equals(c.getAsJsonObject().get("Comment").getAsString())) {
				return c.getAsJsonObject().get("RefId").getAsInt();
			}
		}
		throw new AssertionError(text + " is not stored under the post");
	}

	/** The list's first row below its headers, as shown (it gets a size once the list has laid it out). */
	static android.view.View row(ListView rows) {
		Taps.until("the first row shown", () -> rows.getChildCount() > rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
		return rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
	}

	/** The first shown post's popup, opened from its row: 赞 likes the post, then 评论 sends the text through the comment bar; both are stored under it. */
	static void likeAndComment(Activity screen, ListView rows, Supplier<Dynamic> post, String text) throws Exception {
		rows.setSelection(rows.getHeaderViewsCount());
		Taps.until("the first post in sight", () -> rows.getFirstVisiblePosition() <= rows.getHeaderViewsCount());
		Taps.tap(row(rows).findViewById(R.id.dynamic_support));
		Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.msg_dialog_option1));
		Taps.until("the post liked", () -> post.get().isIsSupport());
		Taps.tap(row(rows).findViewById(R.id.dynamic_support));
		Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.msg_dialog_option2));
		EditText box = screen.findViewById(R.id.inputEdit);
		Taps.tap(box);
		box.setText(text);
		Taps.tap(screen.findViewById(R.id.sendButton));
		Taps.until("the comment shown on the post", () -> SwitchCitySearchTest.shows(rows, text));
		String stored = Phones.call(null, "http://lbtest.example/API/V2/Dynamic/TLoupanDynamicDetail?dynamicid=" + post.get().getDynamicId());
		assertTrue(stored, stored.contains("\"SupportNum\":1") && stored.contains(text));
	}
}
