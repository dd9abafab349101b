/*
 * Sends a friend request from user 1004 to user 1001 on the server, then puts the matching request
 * into 1001's local chat store. It opens NewFriends, which must list exactly that one request, and
 * taps its 接受 label. Finally it reads 1001's friend list from the server, where 1004 must now
 * appear. The chat is saved before NewFriends is built because the adapter count is asserted right
 * after setup.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.ChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A friend request shown in NewFriends is accepted: the server makes them friends. */
@RunWith(RobolectricTestRunner.class)
public class NewFriendsAcceptTest {

	@Test
	public void acceptingARequestMakesThemFriendsOnTheServer() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		// 楼市资讯 asks on a phone of their own; the request reaches 楼友小王's chat store as the hub's tip would bring it
		Phones.call(Phones.token(context, "13800000004", "444444"), "http://api.example/API/V2/User/FriendApply?UserId=1001");
		Phones.login("13800000001", "123456");
		UserDetail asker = new UserDetail();
		asker.setUserID("1004");
		asker.setNickName("楼市资讯");
		// The request chat's sender, receiver and initiator ids mirror the server request above
		// (1004 to 1001), and setSender attaches a UserDetail with the same id and nickname.
		Chat request = new Chat();
		request.setMsgType(2);
		request.setType(4);
		request.setDbType(2);
		request.setSenderId("1004");
		request.setReceiverId("1001");
		request.setInitiateUserId("1004");
		request.setNickName("楼市资讯");
		request.setContent("我是楼市资讯");
		request.setSender(asker);
		((ChatManager) ModelManager.getInstance().getCacheStore()).saveChat(request, false);

		NewFriends activity = Robolectric.buildActivity(NewFriends.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listview);
		assertEquals(1, list.getAdapter().getCount());
		// Lets the list lay out its rows, so that getChildAt finds the request row instead of
		// null.
		Taps.idle();
		// getChildAt is indexed by the header count alone, which assumes the first visible
		// position is 0, as it is right after setup.
		TextView accept = (TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.time_2);
		assertEquals("接受", accept.getText().toString());
		Taps.tap(accept);
		Phones.next(activity);
		// A fresh token for the receiver reads the friend list, and the check is a plain substring
		// match on the raw JSON; a page size of 100 keeps the asker on the one page read.
		String friends = Phones.call(Phones.token(context, "13800000001", "123456"),
				"http://api.example/API/V2/User/FriendList?pageIndex=1&pageSize=100");
		assertTrue(friends, friends.contains("\"UserID\":1004"));
	}
}
