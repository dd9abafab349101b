/*
 * Records a sent message's status once the send request finishes. Success sets status 2 on both
 * the list entity and the stored Chat, then saves the Chat. Failure sets 3 on the list entity
 * only. The chat adapter is redrawn on both paths.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.MyDatabase;
import com.selvono.android.social.ui.entity.ChatEntity;

import java.sql.SQLException;

final class ChatSendCallback2 implements Callback {

	final ChatCommunicationActivity activity;

	private final ChatEntity chatEntity;
	private final Chat chat;

	ChatSendCallback2(ChatCommunicationActivity chatcommunicationactivity,
			ChatEntity chatentity, Chat chat) {
		activity = chatcommunicationactivity;
		chatEntity = chatentity;
		this.chat = chat;
	}

	@Override
	public final void onSucceed(Object result) {
		chatEntity.setStatus(2);
		chat.setStatus(2);

		try {
			MyDatabase.getChatDao().createOrUpdate(chat);
		} catch (SQLException e) {

			// A database error is only printed; the list still shows status 2.
			e.printStackTrace();
		}
		activity.chatAdapter.notifyDataSetChanged();

	}

	@Override
	public final void onFail(String reason) {
		chatEntity.setStatus(3);
		activity.chatAdapter.notifyDataSetChanged();
	}
}
