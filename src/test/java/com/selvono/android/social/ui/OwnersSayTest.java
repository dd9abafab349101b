package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job D5: the owners' feed of a loupan lists the posts made about that loupan, newest first; a comment there is answered, and its popup likes and comments on a post. */
@RunWith(RobolectricTestRunner.class)
public class OwnersSayTest {

	@Test
	public void theOwnersFeedListsTheLoupansPosts() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.login("13800000001", "123456");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailTheOwnersSayActivity.class)
				.putExtra("loupanId", 11).putExtra("loupanName", "望京花园").putExtra("title", "望京花园");
		HouseDetailTheOwnersSayActivity feed = Robolectric.buildActivity(HouseDetailTheOwnersSayActivity.class, intent).setup().get();
		Taps.until("the screen", () -> feed.dynamicList.size() >= 2);
		assertEquals(2, feed.dynamicList.size());
		assertEquals("望京花园本周六开放新一批房源，欢迎咨询。", feed.dynamicList.get(0).getComment());
		// a comment under a post there is answered
		assertEquals(1, MyTrendsTest.reply(feed, feed.listView, feed.dynamicList, "三居朝南吗？"));

		// the newest post's popup: 赞 likes it, 评论 opens the comment bar, and both are stored under the post
		Taps.tap(MyTrendsTest.row(feed.listView).findViewById(R.id.dynamic_support));
		Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.msg_dialog_option1));
		Taps.until("the post liked", () -> feed.dynamicList.get(0).isIsSupport());
		Taps.tap(MyTrendsTest.row(feed.listView).findViewById(R.id.dynamic_support));
		Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.msg_dialog_option2));
		EditText box = feed.findViewById(R.id.inputEdit);
		Taps.tap(box);
		box.setText("周六几点开放？");
		Taps.tap(feed.findViewById(R.id.sendButton));
		Taps.until("the comment shown on the post", () -> SwitchCitySearchTest.shows(feed.listView, "周六几点开放？"));
		String stored = Phones.call(null, "http://lbtest.example/API/V2/Dynamic/TLoupanDynamicDetail?dynamicid=" + feed.dynamicList.get(0).getDynamicId());
		assertTrue(stored, stored.contains("\"SupportNum\":1") && stored.contains("周六几点开放？"));
	}
}
