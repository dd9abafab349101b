/*
 * Exercises a circle post's comment screen on top of openEstateCircle, which starts the backend,
 * logs in loupan 11's consultant and waits for the circle's posts. Each test taps the first post
 * row to get the intent for DynamicCommentListActivity, builds that activity from it, and drives
 * its like, comment, picture, reply and filter controls. What the server stored is read back
 * through Phones.call with a per-user token. List rows are reached by scrolling with setSelection
 * and waiting, then indexing visible children by position minus getFirstVisiblePosition, because
 * getChildAt only sees rows on screen.
 */
package com.selvono.android.social.ui.plugin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.AlbumLocalActivity;
import com.selvono.android.social.ui.DiscountListTest;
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
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/** A circle post opened from its circle is liked, commented on, also with a picture, and another user's comment on it answered; its likers are listed, and reopened the reply still names whom it answers. */
@RunWith(RobolectricTestRunner.class)
public class CirclePostReplyTest {

	/**
	 * The comment count rises by one per posted comment. It is 2 after loading (the seeded comment
	 * plus 小王's API comment), 3 after the text comment, 4 after the reply and 5 with one picture.
	 * On the reopened screen it is 6 with two pictures.
	 */
	@Test
	public void aCirclePostIsLikedAndRepliedTo() throws Exception {
		CircleDetailActivity circle = openEstateCircle();
		// Logging in again after openEstateCircle switches the session to the other user while the
		// circle screen stays as already built.
		Phones.login("13800000001", "123456"); // 楼友小王 opens the post
		// 楼友小王, on a phone of his own, comments on the post first
		Phones.call(Phones.token(circle, "13800000001", "123456"), "http://lbtest.example/API/V2/Dynamic/YeZhuQuanComment?yeZhuQuanId=1&RefId=1&Comment="
				+ URLEncoder.encode("几号交房？", "UTF-8"));
		// The pull-to-refresh wrapper holds the real ListView, whose header rows come first, so
		// the first post sits at getHeaderViewsCount().
		ListView rows = (ListView) circle.refreshListView.getRefreshableView();
		// The tap below needs the first post's row laid out, not just loaded into the adapter.
		Taps.until("the post's row", () -> rows.getLastVisiblePosition() >= rows.getHeaderViewsCount());
		Taps.tap(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()));

		// The intent is kept, because the same intent rebuilds the post screen later to check what
		// was stored.
		Intent open = shadowOf(circle).getNextStartedActivity();
		DynamicCommentListActivity post = Robolectric.buildActivity(DynamicCommentListActivity.class, open).setup().get();
		// Two comments means the seeded comment and the one 小王 posted through the API above.
		Taps.until("post.commentAdapter.getCount() == 2", () -> post.commentAdapter.getCount() == 2);
		Taps.tap(post.findViewById(R.id.support_button_layout));
		// The like counter reaching 1 shows the like went through.
		Taps.until("1", () -> "1".equals(post.supportCountView.getText().toString()));

		Taps.tap(post.findViewById(R.id.comment_button_layout));
		((EditText) post.findViewById(R.id.comment_text)).setText("物业费含电梯费吗？");
		Taps.tap(post.findViewById(R.id.shuo_post_button));
		// Three comments once the typed comment has posted.
		Taps.until("post.commentAdapter.getCount() == 3", () -> post.commentAdapter.getCount() == 3);

		ListView list = (ListView) post.listView.getRefreshableView();
		// The likers link sits on the post's own item, and its tap starts
		// DynamicSupportUsersActivity.
		Taps.tap(list.getChildAt(1 - list.getFirstVisiblePosition()).findViewById(R.id.support_user_layout)); // the post, under the pull header
		// The started intent is built straight into an activity to check the likers list.
		DynamicSupportUsersActivity likers = Robolectric.buildActivity(DynamicSupportUsersActivity.class,
				shadowOf(post).getNextStartedActivity()).setup().get();
		assertEquals("有1个人觉得很赞", ((TextView) likers.findViewById(R.id.head_title)).getText().toString());
		// Pending layout and loading run first, so the scan sees the finished screen, where none
		// of these labels may remain.
		Taps.idle();
		SwitchCitySearchTest.showsNone(likers.getWindow().getDecorView(), "时间", "昵称");

		// 置业顾问李's comment (the seed's, whose id is not the post's) is answered: its row's button offers 评论, which opens the bar for the reply
		int his = list.getHeaderViewsCount();
		// setSelection only takes effect after layout, hence the wait on the visible range that
		// follows.
		list.setSelection(his);
		Taps.until("his comment's row", () -> list.getFirstVisiblePosition() <= his && list.getLastVisiblePosition() >= his);
		Taps.tap(list.getChildAt(his - list.getFirstVisiblePosition()).findViewById(R.id.dynamic_comment_support_button));
		// The comment's button shows a PopupWindow, not a dialog, so its content is taken from the
		// application shadow's latest popup window.
		Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.msg_dialog_option2));
		((EditText) post.findViewById(R.id.comment_text)).setText("公摊面积也算吗？");
		Taps.tap(post.findViewById(R.id.shuo_post_button));
		// The reply makes four.
		Taps.until("post.commentAdapter.getCount() == 4", () -> post.commentAdapter.getCount() == 4);

		// a comment with a picture: the footer's 相册 picks it, the footer shows it, the comment carries it
		File photo = new File(post.getCacheDir(), "lobby.png");
		// A 40 by 30 PNG in the cache dir serves as the picked picture; its width is compared with
		// the server's copy later.
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Taps.tap(post.findViewById(R.id.comment_button_layout));
		Taps.tap(post.findViewById(R.id.emoji_toggle));
		Taps.tap(post.findViewById(R.id.media_panel_album_layout));
		Intent picker = Phones.next(post);
		assertEquals(AlbumLocalActivity.class.getName(), picker.getComponent().getClassName());
		ArrayList<String> picked = new ArrayList<String>();
		picked.add(photo.getAbsolutePath());
		// The picker's result is fed back as if AlbumLocalActivity had returned the path list
		// under "imagesPath".
		shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent(picker).putExtra("imagesPath", picked));
		ViewGroup previews = (ViewGroup) post.findViewById(R.id.media_panel_photo_layout);
		// Lets the footer lay out the preview before its children are counted.
		Taps.idle();
		assertEquals(2, previews.getChildCount()); // the picture, then the add button
		assertTrue("the picture is not shown in the footer", previews.getChildAt(0).findViewById(R.id.image_preview).isShown());
		((EditText) post.findViewById(R.id.comment_text)).setText("大堂是这样的");
		Taps.tap(post.findViewById(R.id.shuo_post_button));
		Taps.until("post.commentAdapter.getCount() == 5", () -> post.commentAdapter.getCount() == 5);
		// The comments are read back with the consultant's token, and the array's last element is
		// taken as the newest comment.
		JsonObject stored = JsonParser.parseString(Phones.call(Phones.token(post, "13800000002", "654321"), "http://lbtest.example/API/V2/Dynamic/YeZhuQuanCommentList?yeZhuQuanId="
				+ DynamicCommentListActivity.currentDynamic.getKuaiXunId())).getAsJsonObject();
		JsonArray comments = stored.getAsJsonArray("response");
		JsonArray images = comments.get(comments.size() - 1).getAsJsonObject().getAsJsonArray("ImageList");
		assertEquals(1, images.size());
		// The stored image URL is downloaded and decoded with ImageIO. A width of 40 matches the
		// bitmap written above, showing the upload carried the picture itself.
		try (InputStream in = new URL(images.get(0).getAsJsonObject().get("ImageUrl").getAsString()).openStream()) {
			assertEquals(40, javax.imageio.ImageIO.read(in).getWidth()); // the uploaded picture
		}
		// Comments are indexed from 0 after the headers, so the fifth is at header count plus 4.
		int fifth = list.getHeaderViewsCount() + 4;
		list.setSelection(fifth); // scrolled down to the fifth comment
		Taps.until("the comment's row", () -> list.getFirstVisiblePosition() <= fifth && list.getLastVisiblePosition() >= fifth);
		View row = list.getChildAt(fifth - list.getFirstVisiblePosition());
		ListView rowImages = (ListView) row.findViewById(R.id.lv_dynamic_pic);
		// The row's nested ListView must be shown and hold exactly the one picture.
		assertTrue("the comment's picture is not shown", rowImages.isShown() && rowImages.getAdapter().getCount() == 1);
		assertEquals("楼友小王", ((TextView) row.findViewById(R.id.dynamic_comment_username)).getText().toString()); // on the post, after the reply

		// reopened, the reply still names the user it answers, and the comments on the post name none
		DynamicCommentListActivity again = Robolectric.buildActivity(DynamicCommentListActivity.class, open).setup().get();
		// The screen is rebuilt from the same intent, so all five comments come from the server,
		// not from the earlier screen's state.
		Taps.until("again.commentAdapter.getCount() == 5", () -> again.commentAdapter.getCount() == 5);
		ListView reloaded = (ListView) again.listView.getRefreshableView();
		// The names in order belong to the seeded comment, 小王's API comment, his typed comment,
		// the reply with the name it answers, and the picture comment. Only the reply carries the
		// 回复: form.
		String[] names = { "置业顾问李", "楼友小王", "楼友小王", "楼友小王回复:置业顾问李", "楼友小王" };
		for (int i = 0; i < names.length; i++) {
			int at = reloaded.getHeaderViewsCount() + i;
			// Each row is scrolled into view before it is read, since only visible rows exist as
			// children.
			reloaded.setSelection(at);
			Taps.until("comment " + (i + 1) + "'s row", () -> reloaded.getFirstVisiblePosition() <= at && reloaded.getLastVisiblePosition() >= at);
			View shown = reloaded.getChildAt(at - reloaded.getFirstVisiblePosition());
			assertEquals(names[i], ((TextView) shown.findViewById(R.id.dynamic_comment_username)).getText().toString());
		}

		// two pictures picked one after the other, the second with the footer's add button, go with the comment once each
		Taps.tap(again.findViewById(R.id.comment_button_layout));
		Taps.tap(again.findViewById(R.id.emoji_toggle));
		Taps.tap(again.findViewById(R.id.media_panel_album_layout));
		Intent first = Phones.next(again);
		shadowOf(again).receiveResult(first, Activity.RESULT_OK, new Intent(first).putExtra("imagesPath", picked));
		Taps.idle();
		// Once one picture is shown, child 1 is the add button, matching the two children counted
		// earlier.
		Taps.tap(((ViewGroup) again.findViewById(R.id.media_panel_photo_layout)).getChildAt(1).findViewById(R.id.image_preview)); // the add button
		Intent second = Phones.next(again);
		shadowOf(again).receiveResult(second, Activity.RESULT_OK, new Intent(second).putExtra("imagesPath", picked));
		Taps.idle();
		((EditText) again.findViewById(R.id.comment_text)).setText("两张都是大堂");
		Taps.tap(again.findViewById(R.id.shuo_post_button));
		// The comment with two pictures makes six.
		Taps.until("again.commentAdapter.getCount() == 6", () -> again.commentAdapter.getCount() == 6);
		stored = JsonParser.parseString(Phones.call(Phones.token(again, "13800000002", "654321"), "http://lbtest.example/API/V2/Dynamic/YeZhuQuanCommentList?yeZhuQuanId="
				+ DynamicCommentListActivity.currentDynamic.getKuaiXunId())).getAsJsonObject();
		comments = stored.getAsJsonArray("response");
		// Exactly 2 images: the first pick is neither lost nor sent twice when the second is
		// added.
		assertEquals(2, comments.get(comments.size() - 1).getAsJsonObject().getAsJsonArray("ImageList").size());
	}

	/**
	 * 小王 opens the post that 置业顾问李 commented on and sees no delete button on that comment. Once
	 * the screen is torn down, no receiver for "ACTION_NAME_GET_IMAGE" may remain registered by
	 * it.
	 */
	@Test
	public void anothersCommentOffersNoDelete() throws Exception {
		CircleDetailActivity circle = openEstateCircle();
		Phones.login("13800000001", "123456"); // 楼友小王 opens the post that 置业顾问李 commented on
		ListView rows = (ListView) circle.refreshListView.getRefreshableView();
		Taps.until("the post's row", () -> rows.getLastVisiblePosition() >= rows.getHeaderViewsCount());
		Taps.tap(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()));
		// The controller is kept, unlike in the other tests, so the lifecycle can be driven to
		// destroy at the end.
		ActivityController<DynamicCommentListActivity> opened = Robolectric.buildActivity(DynamicCommentListActivity.class,
				shadowOf(circle).getNextStartedActivity()).setup();
		DynamicCommentListActivity post = opened.get();
		ListView list = (ListView) post.listView.getRefreshableView();
		int his = list.getHeaderViewsCount();
		// Both conditions are needed: the comments loaded and the comment's row laid out.
		Taps.until("his comment's row", () -> post.commentAdapter.getCount() > 0 && list.getLastVisiblePosition() >= his);
		View row = list.getChildAt(his - list.getFirstVisiblePosition());
		assertEquals("置业顾问李", ((TextView) row.findViewById(R.id.dynamic_comment_username)).getText().toString());
		// isShown is false if the button or any ancestor is hidden.
		assertFalse("his comment offers 小王 a delete button", row.findViewById(R.id.deleteComment).isShown());

		// left, the post lets go of its comment bar's picture receiver
		post.onBackPressed();
		// Robolectric does not advance the lifecycle when an activity finishes, so pause, stop and
		// destroy are driven here before the receiver check.
		opened.pause().stop().destroy();
		// Fails if the activity still has a receiver registered for that action after destroy.
		shadowOf(RuntimeEnvironment.getApplication()).assertNoBroadcastListenersOfActionRegistered(post, "ACTION_NAME_GET_IMAGE");
	}

	/** With 只看楼主 on, a pull reloads the post's comments and still shows the author's alone. */
	@Test
	public void theOwnerFilterHoldsOverAPull() throws Exception {
		// No second login here, so the consultant from openEstateCircle views the post.
		CircleDetailActivity circle = openEstateCircle(); // the post is 楼友小王's, 置业顾问李 commented on it
		ListView rows = (ListView) circle.refreshListView.getRefreshableView();
		Taps.until("the post's row", () -> rows.getLastVisiblePosition() >= rows.getHeaderViewsCount());
		Taps.tap(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()));
		DynamicCommentListActivity post = Robolectric.buildActivity(DynamicCommentListActivity.class,
				shadowOf(circle).getNextStartedActivity()).setup().get();
		// Waiting for the refresh to end as well keeps a late first load from replacing the list
		// after the filter is applied.
		Taps.until("the comments", () -> post.commentAdapter.getCount() > 0 && !post.listView.isRefreshing());
		Taps.tap(post.findViewById(R.id.top_right_button)); // 只看楼主
		// The count is read straight after the tap with no wait, so the test relies on the filter
		// applying at once to the comments already loaded.
		int authors = post.commentAdapter.getCount();
		// the list pulled down from its top reloads, still with the author's comments alone
		((ListView) post.listView.getRefreshableView()).setSelection(0);
		Taps.idle();
		DiscountListTest.pullFromStart(post.listView);
		// Checking that a refresh is running right after the pull means the wait below sees a real
		// reload end, not the idle state from before.
		assertTrue("the pull did not start a reload", post.listView.isRefreshing());
		Taps.until("the reload's end", () -> !post.listView.isRefreshing());
		assertEquals(authors, post.commentAdapter.getCount());
		// Every displayed comment up to the earlier count is checked, so a reload that brought
		// back other users' comments fails here or in the count above.
		for (int i = 0; i < authors; i++) {
			assertEquals("1001", post.displayComments.get(i).getUserId());
		}
	}

	/** Loupan 11's circle, opened by its consultant (the circle's admin) once its posts are listed. */
	static CircleDetailActivity openEstateCircle() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		// Callers that need the other user log in again after this returns.
		Phones.login("13800000002", "654321");
		CircleHouseEntity house = new CircleHouseEntity();
		house.setLoupanId(11);
		house.setLoupanName("望京花园");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("data", house);
		CircleDetailActivity circle = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
		// isLoading must also be false, so callers start with no load still running on the circle.
		Taps.until("!circle.isLoading && circle.dynamicAdapter.getCount() > 0", () -> !circle.isLoading && circle.dynamicAdapter.getCount() > 0);
		return circle;
	}
}
