/*
 * Reads the chats from the cache store on this worker thread, then switches to the UI thread to
 * publish them in FragmentNavMessage's static fields, rebuild the list adapter and update the
 * unread badge. Afterwards chats and chatList refer to the same list object.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.ChatListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * On resume, while logged in: reads the conversations off the main thread, then lists them with
 * the feedback thread and shows the unread total on the tab badge.
 */
final class ChatListLoadThread extends Thread {
	final FragmentNavMessage fragment;

	ChatListLoadThread(FragmentNavMessage fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (!UiUtils.isLoggedIn()) {
			return;
		}
		final List<Chat> loaded = ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_IM");
		FragmentNavMessage.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null read becomes an empty list, so the count below and later filtering never
				// meet null.
				FragmentNavMessage.chats = loaded != null ? loaded : new ArrayList<Chat>();
				FragmentNavMessage.chatList = FragmentNavMessage.chats;
				FragmentNavMessage.addFeedbackChat();
				FragmentNavMessage.chatAdapter = new ChatListAdapter(FragmentNavMessage.activity,
						FragmentNavMessage.chats, FragmentNavMessage.activity, false);
				FragmentNavMessage.chatListView.setAdapter(FragmentNavMessage.chatAdapter);
				// The badge shows the sum of every listed chat's unread number; 2 and 3 give 5. A
				// total of 0 makes it INVISIBLE, so it keeps its space in the layout.
				int unreadCount = 0;
				for (Chat chat : FragmentNavMessage.chats) {
					unreadCount += chat.getUnReadNum();
				}
				if (FragmentNavMessage.unreadBadge != null) {
					FragmentNavMessage.unreadBadge.setText(String.valueOf(unreadCount));
					FragmentNavMessage.unreadBadge.setVisibility(unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);
				}
			}
		});
	}
}
