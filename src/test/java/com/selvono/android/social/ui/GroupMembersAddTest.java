/*
 * Has user 1002 create a group with 1001, makes 1003 a friend of 1001, and signs in as 1001. From
 * the group's info screen the last member-grid cell opens the contact selector, where 1003 is
 * picked and confirmed. Once the selector finishes, the group list read as 1003 must hold the
 * group.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member adds a friend to the group from its info screen; the friend is in the group on the server. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersAddTest {

	@Test
	public void aFriendAddedFromTheInfoScreenJoinsTheGroup() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		String zhang = Phones.token(context, "13800000003", "333333");
		Phones.call(zhang, "http://api.example/API/V2/User/FriendApply?UserId=1001");
		Phones.call(Phones.token(context, "13800000001", "123456"), "http://api.example/API/V2/User/AddFriend?UserId=1003");
		String made = Phones.call(Phones.token(context, "13800000002", "654321"), "http://api.example/API/V2/Chat/CreateGroup?UserIds=1001");
		int group = Integer.parseInt(made.replaceAll("(?s).*\"GroupId\":(\\d+).*", "$1"));
		Phones.login("13800000001", "123456");
		ChatInfoManageTest.waitForGroup(group);

		Intent open = new Intent(context, ChatInfoActivity.class).putExtra("chatGroupId", group).putExtra("sessionId", 0);
		ChatInfoActivity info = Robolectric.buildActivity(ChatInfoActivity.class, open).setup().get();
		GridView members = (GridView) info.findViewById(R.id.memberGrid);
		// The grid's last cell is the one tapped to add members.
		Taps.tapRow(members, members.getAdapter().getCount() - 1);
		SelectContactsForGroupChat pick = Robolectric.buildActivity(SelectContactsForGroupChat.class, Phones.next(info)).setup().get();
		// At least two items, since the friend is expected at adapter position 1.
		Taps.until("the friends to pick", () -> pick.contactAdapter.getCount() >= 2);
		ListView list = (ListView) pick.findViewById(R.id.contact_list);
		assertEquals("1003", pick.contactAdapter.getItem(1).getUserID());
		Taps.tapRow(list, 1 + list.getHeaderViewsCount());
		Taps.tap(pick.findViewById(R.id.txtAction));
		// The selector closing is taken as the add having been sent.
		Taps.until("the member added", pick::isFinishing);
		// Read with the added friend's token, so the group must show up for the new member.
		String groups = Phones.call(zhang, "http://chat.example/API/V2/Chat/GroupList");
		assertTrue(groups, groups.contains("\"GroupId\":" + group));
	}
}
