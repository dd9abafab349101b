/*
 * Filters the chat list kept in FragmentNavMessage's static fields and puts a new ChatListAdapter
 * into its list view on every text change. It reads chats and chatListView and replaces
 * chatAdapter, so those statics must be set first. It changes views, so it has to run on the UI
 * thread.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.util.TextListener;
import com.selvono.android.social.ui.adapter.ChatListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The search box over the conversations: lists the chats whose name (a group's members' names)
 * holds the text as typed, upper- or lower-cased, then the chats the city store finds; an empty
 * box lists them all again.
 */
final class ChatFilterListener implements TextListener {
	final FragmentNavMessage fragment;

	ChatFilterListener(FragmentNavMessage fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextReady(CharSequence s) {
		// Until the chat list has loaded, typing has no effect.
		if (FragmentNavMessage.chats == null || FragmentNavMessage.chatListView == null) {
			return;
		}
		if (s.length() == 0) {
			fragment.clearSearchView.setVisibility(View.GONE);
			FragmentNavMessage.chatAdapter = new ChatListAdapter(FragmentNavMessage.activity,
					FragmentNavMessage.chats, FragmentNavMessage.activity, false);
			FragmentNavMessage.chatListView.setAdapter(FragmentNavMessage.chatAdapter);
			return;
		}
		fragment.clearSearchView.setVisibility(View.VISIBLE);
		String text = s.toString();
		List<Chat> filtered = new ArrayList<Chat>();
		for (Chat chat : FragmentNavMessage.chats) {
			String nickName = "";
			// A group chat is matched on its members' nicknames, each followed by '、'; members A
			// and B give "A、B、". A one-to-one chat uses its own nickname, or an empty name when it
			// has none, which matches no non-empty text.
			if (chat.getGroupId() != 0) {
				for (GroupUser user : ModelManager.getInstance().getNoticeStore().getGroupChat(chat.getGroupId())
						.getGroupUsers()) {
					nickName = nickName + user.getNickName() + "、";
				}
			} else if (chat.getNickName() != null) {
				nickName = chat.getNickName();
			}
			// Case is folded only for the whole query, upper-cased or lower-cased, so "Ab" does
			// not find "aB".
			if (nickName.contains(text) || nickName.contains(text.toUpperCase())
					|| nickName.contains(text.toLowerCase())) {
				filtered.add(chat);
			}
		}
		// The city store's matches are added after the name matches, and a null result adds
		// nothing.
		List<Chat> matched = ModelManager.getInstance().getCityStore().searchChats(text);
		if (matched != null) {
			filtered.addAll(matched);
		}
		// The true flag marks this adapter as showing search results, while the full list is built
		// with false.
		FragmentNavMessage.chatAdapter = new ChatListAdapter(FragmentNavMessage.activity, filtered,
				FragmentNavMessage.activity, true);
		FragmentNavMessage.chatListView.setAdapter(FragmentNavMessage.chatAdapter);
	}
}
