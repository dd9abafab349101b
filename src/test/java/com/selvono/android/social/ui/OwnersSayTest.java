package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The owners' feed of a loupan lists the posts made about that loupan, newest first; a comment there is answered, and its popup likes and comments on a post. */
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
		// the comment bar waits for 评论 or a tap on a comment
		assertFalse(feed.findViewById(R.id.footer).isShown());
		assertEquals("望京花园本周六开放新一批房源，欢迎咨询。", feed.dynamicList.get(0).getComment());
		// a comment under a post there is answered
		assertEquals(1002, MyTrendsTest.reply(feed, feed.listView, feed.dynamicList, "三居朝南吗？"));

		// the newest post's popup: 赞 likes it, 评论 opens the comment bar, and both are stored under the post
		MyTrendsTest.likeAndComment(feed, feed.listView, () -> feed.dynamicList.get(0), "周六几点开放？");

		// opened again, the reply reads as 楼友小王's answer to 置业顾问李, below his comment
		HouseDetailTheOwnersSayActivity again = Robolectric.buildActivity(HouseDetailTheOwnersSayActivity.class, intent).setup().get();
		Taps.until("the screen again", () -> again.dynamicList.size() >= 2);
		MyTrendsTest.repliedBelowHis(again.listView, again.dynamicList, "楼友小王回复置业顾问李: 三居朝南吗？");
	}
}
