/*
 * Has a second account create a group with users 1001 and 1003, signs in as 1001 and opens that
 * group's chat. Typing '@' in the input must start the person picker, which must list two people.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "@" typed in a group chat opens the picker with the other members. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatAtTest {

	@Test
	public void anAtTypedInAGroupChatOffersTheOtherMembers() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		String made = Phones.call(Phones.token(context, "13800000002", "654321"),
				"http://api.example/API/V2/Chat/CreateGroup?UserIds=1001,1003");
		// Keeps only the digits after "GroupId": in the answer, so a body with "GroupId":7 gives
		// 7; a body without it is left whole and parseInt throws.
		int group = Integer.parseInt(made.replaceAll("(?s).*\"GroupId\":(\\d+).*", "$1"));
		Phones.login("13800000001", "123456");
		// The chat is opened only once the signed-in app holds the new group.
		ChatInfoManageTest.waitForGroup(group);

		Intent open = new Intent(context, ChatCommunicationActivity.class).putExtra("groupChatId", group);
		ChatCommunicationActivity chat = Robolectric.buildActivity(ChatCommunicationActivity.class, open).setup().get();
		EditText input = (EditText) chat.findViewById(R.id.et_sendmessage);
		Taps.tap(input);
		input.append("@");
		Intent at = Phones.next(chat);
		assertEquals(CheckTalkAboutPersonActivity.class.getName(), at.getComponent().getClassName());
		CheckTalkAboutPersonActivity people = Robolectric.buildActivity(CheckTalkAboutPersonActivity.class, at).setup().get();
		assertEquals(2, people.personList.size());
	}
}
