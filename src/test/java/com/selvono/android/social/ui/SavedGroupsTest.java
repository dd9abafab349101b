/*
 * Creates a three-member group as a second account through the backend's API, then signs in as a
 * member. That member saves the group to contacts from its info screen and follows it into the
 * groups list, the group's page and its chat. The group id read from the create call's reply ties
 * the steps together: the save is awaited in the notice store, and the chat intent must carry the
 * same id.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A group saved to contacts in its info screen is listed under groups; its page shows the members and opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class SavedGroupsTest {

	@Test
	public void aSavedGroupIsListedAndOpensItsChat() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		String made = Phones.call(Phones.token(context, "13800000002", "654321"), "http://api.example/API/V2/Chat/CreateGroup?UserIds=1001,1003");
		// Keeps only the digits after "GroupId": in the JSON reply, and (?s) lets .* run across
		// line breaks. For example, a reply holding "GroupId":57 gives 57.
		int group = Integer.parseInt(made.replaceAll("(?s).*\"GroupId\":(\\d+).*", "$1"));
		Phones.login("13800000001", "123456");
		// Waits until this member knows the group before its info screen is built.
		ChatInfoManageTest.waitForGroup(group);
		Intent open = new Intent(context, ChatInfoActivity.class).putExtra("chatGroupId", group).putExtra("sessionId", 0);
		ChatInfoActivity info = Robolectric.buildActivity(ChatInfoActivity.class, open).setup().get();
		Taps.tap(info.findViewById(R.id.save_contact_row));
		// The save is confirmed in the local notice store, which the groups list below reads from.
		Taps.until("the group saved", () -> ModelManager.getInstance().getNoticeStore().getGroupChat(group).isSavaToContacts());

		GroupChat groups = Robolectric.buildActivity(GroupChat.class).setup().get();
		ListView list = (ListView) groups.findViewById(R.id.chat_list);
		assertEquals(1, groups.chatAdapter.getCount());
		TextView name = (TextView) groups.chatAdapter.getView(0, null, list).findViewById(R.id.conversation_item_name);
		// The row's name joins the members' nicknames with 、.
		assertEquals("置业顾问李、楼友小王、顾问张", name.getText().toString());
		ContactsMatchTest.headerRowOpensNothing(groups, list);
		// Row 1, because row 0 is the header row that was just shown to open nothing.
		Taps.tapRow(list, 1);
		GroupChatInfo page = Robolectric.buildActivity(GroupChatInfo.class, Phones.next(groups)).setup().get();
		assertEquals(3, ((GridView) page.findViewById(R.id.member_view)).getAdapter().getCount());
		Taps.tap(page.findViewById(R.id.bt_sendmessage));
		Intent chat = Phones.next(page);
		assertEquals(ChatCommunicationActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(group, chat.getIntExtra("groupChatId", 0));
	}
}
