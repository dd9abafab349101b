/*
 * Opens the new-friends list for a logged-in user, then has a different account file a friend
 * request through the API. The list must fill without being rebuilt, so the request can only reach
 * it over the live hub link. The row is built through the adapter's getView, and its name, message
 * and action texts are checked.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Delivery: a friend request made on another phone reaches the user's new-friends list through the chat hub. */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestHubTest {

	@Test
	public void theRequestArrivesThroughTheHub() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		Phones.login("13800000001", "123456");
		NewFriends friends = Robolectric.buildActivity(NewFriends.class).setup().get();
		ListView list = (ListView) friends.findViewById(R.id.listview);

		// 开发商小赵 asks on a phone of their own
		Phones.call(Phones.token(context, "13800000005", "555555"),
				"http://api.example/API/V2/User/FriendApply?UserId=1001&Source=0&Content=%E6%88%91%E6%98%AF%E5%B0%8F%E8%B5%B5");
		// Exactly one row: the single request must appear once, and the adapter must be set before
		// the count is read.
		Taps.until("the request in the list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("开发商小赵", ((TextView) row.findViewById(2131233255)).getText().toString());
		assertEquals("我是小赵", ((TextView) row.findViewById(2131232833)).getText().toString());
		assertEquals("接受", ((TextView) row.findViewById(R.id.time_2)).getText().toString());
	}
}
