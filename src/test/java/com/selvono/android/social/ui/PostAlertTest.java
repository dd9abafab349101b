/*
 * Checks that activity on the owner's post reaches the owner as alerts. The owner is logged in
 * with the trends screen open while a second phone's token comments on and likes dynamic 1. The
 * test waits until the trends hint is visible and the cache store holds two unread entries, then
 * taps the hint. It builds the alert list from the recorded intent and reads the list's static
 * view.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The owner's side: a comment and a like on my post, made on another phone, come to my trends page as alerts, listed on its alert screen. */
@RunWith(RobolectricTestRunner.class)
public class PostAlertTest {

	@Test
	public void aCommentAndALikeOnMyPostAreAlerted() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Context context = RuntimeEnvironment.getApplication();
		Phones.login("13800000001", "123456");
		Trends2Activity trends = Robolectric.buildActivity(Trends2Activity.class).setup().get();

		// 顾问张 comments on and likes 楼友小王's post (dynamic 1) on a phone of his own
		String other = Phones.token(context, "13800000003", "333333");
		// The Comment parameter is percent-encoded UTF-8, as a query string needs.
		Phones.call(other, "http://lbtest.example/API/V2/Dynamic/LoupanDynamicComment?DynamicId=1&RefId=0&Comment=%E9%87%87%E5%85%89%E5%A5%BD%E5%90%97");
		Phones.call(other, "http://lbtest.example/API/V2/Dynamic/LoupanDynamicSupport?DynamicId=1");
		// Both conditions must hold; the hint can be visible before the second alert arrives, and
		// the list below must hold two rows, one per action.
		Taps.until("the alert row", () -> trends.messageHintView.getVisibility() == View.VISIBLE
				&& ModelManager.getInstance().getCacheStore().getUnreadChats(7000000).size() == 2);
		Taps.tap(trends.findViewById(R.id.trends_message_hint_button));

		MessageHintListActivity alerts = Robolectric.buildActivity(MessageHintListActivity.class, shadowOf(trends).getNextStartedActivity()).setup().get();
		// listView is a static field of MessageHintListActivity and is read through the class, not
		// through the alerts instance.
		assertEquals(2, MessageHintListActivity.listView.getAdapter().getCount());
		// Passing a null convertView makes the adapter inflate a fresh row, so position 1 can be
		// checked without it being laid out on screen.
		View comment = MessageHintListActivity.listView.getAdapter().getView(1, null, MessageHintListActivity.listView);
		assertEquals("顾问张", ((TextView) comment.findViewById(R.id.chatlist_item_tv_nickname)).getText().toString());
		assertEquals("采光好吗", ((TextView) comment.findViewById(R.id.chatlist_item_tv_content)).getText().toString());
		alerts.finish();
	}
}
