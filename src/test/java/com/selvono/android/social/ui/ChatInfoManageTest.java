/*
 * Holds two tests of the chat info screen. In the first, a member of a group made by another
 * account renames the group, and the other account's group list must show the new name; the member
 * then reports the group, and the dialog that follows must carry the complaint tip. In the second,
 * a user who is not a friend sends two messages, and the test opens the chat from the message
 * list. It checks the messages and the info screen's member, then deletes the chat and waits for
 * it to leave the list. The texts helper collects every TextView's text under a view for these
 * checks.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** From a group's info screen the member renames the group (the others see it) and reports it; a one-to-one chat's info shows the other and deletes the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatInfoManageTest {

	@Test
	public void aMemberRenamesAndReportsTheGroup() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		String li = Phones.token(context, "13800000002", "654321");
		// The second account creates a group of itself with 1001 and 1003; (?s) lets the regex
		// match across line breaks, and the digits after "GroupId": are kept.
		String made = Phones.call(li, "http://api.example/API/V2/Chat/CreateGroup?UserIds=1001,1003");
		int group = Integer.parseInt(made.replaceAll("(?s).*\"GroupId\":(\\d+).*", "$1"));
		Phones.login("13800000001", "123456");
		// The info screen reads the group from the local group store, so the test waits for the
		// group to arrive there before building the screen.
		int groupId = waitForGroup(group);

		Intent open = new Intent(context, ChatInfoActivity.class).putExtra("chatGroupId", groupId).putExtra("sessionId", 0);
		ChatInfoActivity info = Robolectric.buildActivity(ChatInfoActivity.class, open).setup().get();
		// the three members' tiles and the add tile: a name under each member, no word under the add tile
		android.widget.GridView grid = (android.widget.GridView) info.findViewById(R.id.memberGrid);
		// Four tiles means the three members plus the add tile.
		Taps.until("the members' tiles", () -> grid.getChildCount() == 4);
		// "昵称" on a tile would mean a member's name was not filled in.
		SwitchCitySearchTest.showsNone(grid, "昵称");
		Taps.tap(info.findViewById(R.id.group_name_row));
		Intent rename = Phones.next(info);
		GroupChatNickNameActivity name = Robolectric.buildActivity(GroupChatNickNameActivity.class, rename).setup().get();
		((EditText) name.findViewById(R.id.edit_group_simple_chat_title)).setText("看房小分队");
		Taps.tap(name.findViewById(R.id.ivTitleBtnRigh));
		Taps.until("the rename screen to close", name::isFinishing);
		// The group list is read through the second account, so the new name is checked as another
		// member sees it on the server.
		String groups = Phones.call(li, "http://chat.example/API/V2/Chat/GroupList");
		assertTrue(groups, groups.contains("\"GroupName\":\"看房小分队\""));

		Taps.tap(info.findViewById(R.id.report_text));
		ReportGroupChatActivity report = Robolectric.buildActivity(ReportGroupChatActivity.class, Phones.next(info)).setup().get();
		// The progress dialog is kept before the tap so the wait below can tell when a different
		// dialog, the report's answer, has replaced it.
		Dialog progress = report.progressDialog;
		Taps.tap(report.findViewById(R.id.txtNavOperate));
		Taps.until("the report's answer", () -> ShadowDialog.getLatestDialog() != progress);
		Dialog told = ShadowDialog.getLatestDialog();
		assertTrue(told.isShowing());
		assertTrue(texts(told.getWindow().getDecorView()).contains(context.getString(R.string.tips_complaint)));
	}

	@Test
	public void theInfoOfAChatStartedBySomeoneNotAFriendShowsHim() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		Phones.login("13800000001", "123456");
		// The third account sends two messages to 1001 without being a friend.
		Phones.say(context, "13800000003", "333333", "1001", "may I see it on sunday");
		Phones.say(context, "13800000003", "333333", "1001", "is the flat still free");
		FriendsMessageActivity messages = Robolectric.buildActivity(FriendsMessageActivity.class).setup().get();
		ListView list = (ListView) messages.findViewById(R.id.chat_listview);
		// onResume is called on each poll so the message list reloads until the message is there.
		Taps.until("his message in the list", () -> {
			messages.onResume();
			return ConversationListTest.shown(list).contains("is the flat still free");
		});
		Taps.idle();
		// The tap goes to the row that shows the message; headers come before the rows, so the
		// header count is added to reach the row's child index.
		Taps.tap(list.getChildAt(ConversationListTest.shown(list).indexOf("is the flat still free") + list.getHeaderViewsCount()));
		ChatCommunicationActivity chat = Robolectric.buildActivity(ChatCommunicationActivity.class, Phones.next(messages)).setup().get();
		// his two messages, and none of the layout's own words where names, times and messages stand
		View screen = chat.getWindow().getDecorView();
		Taps.until("his two messages in the chat", () -> SwitchCitySearchTest.shows(screen, "may I see it on sunday")
				&& SwitchCitySearchTest.shows(screen, "is the flat still free"));
		// These are placeholder words; finding any of them means a name, time or message was left
		// unfilled.
		SwitchCitySearchTest.showsNone(screen, "昵称", "消息内容", "记事本", "0″", "刚刚");
		Taps.tap(chat.findViewById(R.id.btn_titlebar_right));
		ChatInfoActivity info = Robolectric.buildActivity(ChatInfoActivity.class, Phones.next(chat)).setup().get();
		// The member grid must show the sender's name, 顾问张, even though he is not a friend.
		assertTrue(texts(info.findViewById(R.id.memberGrid)).contains("顾问张"));
		// 删除聊天, then the panel's 删除: the chat leaves 消息
		Taps.tap(info.findViewById(R.id.my_nick_label_textview));
		// The confirm button deletes the chat; the wait below reloads the list until his message
		// is gone.
		Taps.tap(info.findViewById(R.id.confirm_button));
		Taps.until("the chat gone from the list", () -> {
			messages.onResume();
			return !ConversationListTest.shown(list).contains("is the flat still free");
		});
	}

	/**
	 * Collects, depth first, every TextView's text with a newline after each; other views add
	 * nothing unless they are groups. For example, a group holding TextViews "A" and "B" gives
	 * "A\nB\n".
	 */
	static String texts(android.view.View view) {
		if (view instanceof android.widget.TextView) {
			return ((android.widget.TextView) view).getText() + "\n";
		}
		StringBuilder all = new StringBuilder();
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
			}
		}
		return all.toString();
	}

	/** The chat link brings the user's groups into the group store once the login is seen. */
	static int waitForGroup(int groupId) {
		// The store's entry for the id matches once the login has brought the user's groups in.
		Taps.until("the group in the group store",
				() -> ModelManager.getInstance().getNoticeStore().getGroupChat(groupId).getGroupId() == groupId);
		// The wait above passed, so this always returns the same value as groupId.
		return ModelManager.getInstance().getNoticeStore().getGroupChat(groupId).getGroupId();
	}
}
