/*
 * Makes users 1002 and 1003 friends of 1001 through apply-and-accept pairs, signs in as 1001 and
 * opens the group contact selector. Both friends are tapped, then the action button's count and
 * the selected strip are checked. Tapping the action must start the chat screen for a new group,
 * and the group id it carries must appear in the group list read as user 1002.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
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

/** Two friends picked in the contact selector make a group on the server and its chat opens. */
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
		// At least three items: the two friends and the item at position 0 that the loop below
		// skips.
		Taps.until("the friends to pick", () -> activity.contactAdapter.getCount() >= 3);
		ListView list = (ListView) activity.findViewById(R.id.contact_list);
		ContactsMatchTest.headerRowOpensNothing(activity, list);
		for (int p = 1; p < activity.contactAdapter.getCount(); p++) {
			UserDetail friend = activity.contactAdapter.getItem(p);
			if ("1002".equals(friend.getUserID()) || "1003".equals(friend.getUserID())) {
				// Adapter positions leave out the list's header views, so these are added to reach
				// the row to tap.
				Taps.tapRow(list, p + list.getHeaderViewsCount());
			}
		}
		// The count in brackets follows the number of friends picked.
		assertEquals("确定(2)", ((android.widget.TextView) activity.findViewById(R.id.txtAction)).getText().toString());
		// picked or not, a friend's row shows no state word, count or message of the layout's own
		SwitchCitySearchTest.showsNone(list, "已添加", "最新消息", "0人");
		// the strip above the list shows the two picked friends and the empty slot after them
		Taps.idle();
		assertEquals(3, ((ViewGroup) activity.findViewById(R.id.hlvUserSelected)).getChildCount());
		Taps.tap(activity.findViewById(R.id.txtAction));

		Intent chat = Phones.next(activity);
		assertEquals(ChatCommunicationActivity.class.getName(), chat.getComponent().getClassName());
		// Gives 0 if the extra is missing.
		int group = chat.getIntExtra("groupChatId", 0);
		// Read with the picked friend's token, so the group is shown to exist for a member other
		// than the creator.
		String groups = Phones.call(li, "http://chat.example/API/V2/Chat/GroupList");
		assertTrue(groups, groups.contains("\"GroupId\":" + group));
	}
}
