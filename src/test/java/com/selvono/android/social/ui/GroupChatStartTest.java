package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job B6: two friends picked in the contact selector make a group on the server and its chat opens. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatStartTest {

	@Test
	public void twoPickedFriendsMakeAGroup() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		String me = Phones.token(context, "13800000001", "123456");
		String li = Phones.token(context, "13800000002", "654321");
		Phones.call(li, "http://api.example/API/V2/User/FriendApply?UserId=1001");
		Phones.call(me, "http://api.example/API/V2/User/AddFriend?UserId=1002");
		Phones.call(Phones.token(context, "13800000003", "333333"), "http://api.example/API/V2/User/FriendApply?UserId=1001");
		Phones.call(me, "http://api.example/API/V2/User/AddFriend?UserId=1003");
		Phones.login("13800000001", "123456");

		SelectContactsForGroupChat activity = Robolectric.buildActivity(SelectContactsForGroupChat.class).setup().get();
		for (int i = 0; i < 300 && activity.contactAdapter.getCount() < 3; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) activity.findViewById(R.id.contact_list);
		for (int p = 1; p < activity.contactAdapter.getCount(); p++) {
			UserDetail friend = activity.contactAdapter.getItem(p);
			if ("1002".equals(friend.getUserID()) || "1003".equals(friend.getUserID())) {
				list.setSelection(p + list.getHeaderViewsCount()); // the user scrolls to the row, then taps it
				shadowOf(Looper.getMainLooper()).idle();
				list.performItemClick(null, p + list.getHeaderViewsCount(), p);
			}
		}
		assertEquals("确定(2)", ((android.widget.TextView) activity.findViewById(R.id.txtAction)).getText().toString());
		// the strip above the list shows the two picked friends and the empty slot after them
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, ((ViewGroup) activity.findViewById(R.id.hlvUserSelected)).getChildCount());
		activity.findViewById(R.id.txtAction).performClick();

		Intent chat = SearchNumberTest.next(activity);
		assertNotNull("the group's chat did not open", chat);
		assertEquals(ChatCommunicationActivity.class.getName(), chat.getComponent().getClassName());
		int group = chat.getIntExtra("groupChatId", 0);
		String groups = Phones.call(li, "http://chat.example/API/V2/Chat/GroupList");
		assertTrue(groups, groups.contains("\"GroupId\":" + group));
	}
}
