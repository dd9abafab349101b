/*
 * Handles the reply after a chat is sent. It removes the chat from the owner's pending set,
 * reloads the stored copy by id, sets its status to 2 and saves it through the owner. Finally it
 * hands the original chat and the callback to a runnable on the activity's UI thread.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.signala.ChatCallback;

final class ChatSendCallback extends ChatCallback {

	private final Chat chat;

	private final Activity activity;

	private final Callback callback;
	final ChatSendThread outer;

	ChatSendCallback(final ChatSendThread outer, final Chat chat, final Activity activity,
			final Callback callback) {
		this.outer = outer;
		this.chat = chat;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void onResponse(String response) {
		String message = "发送成功 succeeded = true" + " response = " + response;

		outer.owner.pendingChats.remove(chat);
		// The record is looked up again by id so the status change is saved on the stored copy
		// rather than on the instance that was sent.
		Chat local = ChatManager.queryChat(chat.getId());
		local.setStatus(2);
		outer.owner.updateChat(local);
		// Posting through runOnUiThread lets the callback touch views, so this step needs a
		// non-null activity.
		activity.runOnUiThread(new ChatSuccessRunnable(this, callback, chat));
	}
}
