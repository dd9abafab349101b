/*
 * Handles the options dialog for a message whose status is not 3: 0 toggles the stored playback
 * mode, 1 saves a ringtone, and 2 adds a favorite. The index order matches the items built in
 * MessageLongClickListener.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.ui.entity.ChatEntity;

import java.io.File;

final class MessageOptionsClickListener implements
		DialogInterface.OnClickListener {

	final MessageLongClickListener owner;
	private final ChatEntity entity;

	MessageOptionsClickListener(MessageLongClickListener owner,
			ChatEntity entity) {
		super();
		this.owner = owner;
		this.entity = entity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			// The value flips from "0" to "1", and any other value, including none, becomes "0",
			// based on adapter.chatId as loaded when the dialog opened.
			if (owner.adapter.chatId != null && owner.adapter.chatId.equals("0")) {
				new AppPreferences(owner.adapter.context).putConfigValue(
						"model", "1");

			} else
				new AppPreferences(owner.adapter.context).putConfigValue(
						"model", "0");
			break;
		case 1:
			// The ringtone file comes from adapter.currentEntity's message info, not from this
			// dialog's entity.
			owner.adapter.saveAsRingtone(new File(owner.adapter.currentEntity.getMessageInfo()));
			break;
		case 2:

			// FavoriteRequestCallback shows the result, and the send time and duration in seconds
			// go with the favorite.
			ModelManager.getInstance().getCircleStore()
					.addFavoriteDetailed(owner.adapter.activity,
							new FavoriteRequestCallback(
									this), entity.getUid(),
							entity.getMessageInfo(), entity.getChat()
									.getSendTime(), entity.getChat()
									.getAttributeSeconds());
			break;
		default:
		}
	}

}
