/*
 * Handles the option chosen in a chat message's dialog: 0 deletes the message, 1 copies its text,
 * and 2 adds it to favorites. The dialog is dismissed before the choice runs, and other option
 * indexes do nothing.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.ChatCommunicationActivity;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.utils.LogI;
import com.selvono.android.social.ui.utils.UIHelper;

final class ChatCommunicationOptionsListener implements
		DialogInterface.OnClickListener {

	final ChatAdapter adapter;
	private final ChatEntity entity;

	ChatCommunicationOptionsListener(
			ChatAdapter adapter, ChatEntity entity) {
		super();
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// A failure to dismiss is logged and swallowed, so the chosen option still runs.
		try {
			dialog.dismiss();
		} catch (Exception e) {
			LogI.e(ChatCommunicationActivity.class
					.getName(), e.getMessage());
		}

		switch (which) {

		case 0:
			// The entry leaves the in-memory list and the list redraws before the cached chat
			// record is deleted.
			adapter.entities.remove(entity);
			adapter.notifyDataSetChanged();
			ModelManager.getInstance().getCacheStore()
					.deleteChat(entity.getChat());
			break;
		case 1:
			UIHelper.copyText(adapter.context, entity
					.getMessageInfo().toString());
			break;
		case 2:

			// The result is reported through CommunicationFavoriteCallback, which shows a success
			// message or a failure toast.
			ModelManager
					.getInstance()
					.getCircleStore()
					.addFavorite(adapter.activity,
							new CommunicationFavoriteCallback(
									this),
							entity.getUid(),
							entity.getMessageInfo(),
							entity.getChat()
									.getSendTime());
			break;

		}

	}

}
