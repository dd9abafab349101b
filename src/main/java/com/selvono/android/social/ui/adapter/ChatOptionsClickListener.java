/*
 * Handles the options dialog built by MessageLongClickListener for a message whose status is 3.
 * The options are 0 resend, 1 toggle the stored playback mode, 2 save as ringtone, and 3 add to
 * favorites. The mode toggle reads adapter.chatId, which the long-click listener loaded from
 * preferences just before it showed the dialog.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.ui.entity.ChatEntity;

import java.io.File;

final class ChatOptionsClickListener implements
		DialogInterface.OnClickListener {

	final MessageLongClickListener owner;
	private final ChatViewHolder holder;
	private final ChatEntity entity;

	ChatOptionsClickListener(MessageLongClickListener owner,
			ChatViewHolder holder, ChatEntity entity) {
		super();
		this.owner = owner;
		this.holder = holder;
		this.entity = entity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// The dialog is not dismissed here, because the items-list dialog closes itself when an
		// item is picked.
		switch (which) {
		case 0:
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.retryImage.setVisibility(View.GONE);
			// The resend passes the message info untrimmed, with type 2 and the adapter's seconds,
			// and ChatStatusRequestCallback redraws the whole list when it finishes.
			ModelManager.getInstance().getCacheStore()
					.sendChat(owner.adapter.activity,
							new ChatStatusRequestCallback(this,
									entity), owner.adapter.groupId, entity
									.getReceviedId(), 2, entity
									.getMessageInfo(), owner.adapter.seconds,
							null, true, entity.getId(), true, entity
									.getIsCustomer());
			break;

		case 1:
			// The stored "model" value flips: "0" becomes "1", and any other value, including
			// none, becomes "0". VoicePlayClickListener treats "0" as earpiece playback.
			if (owner.adapter.chatId != null && owner.adapter.chatId.equals("0")) {
				new AppPreferences(owner.adapter.context).putConfigValue(
						"model", "1");

			} else
				new AppPreferences(owner.adapter.context).putConfigValue(
						"model", "0");
			break;
		case 2:
			// The file path comes from adapter.currentEntity, not from the entity this dialog was
			// built for.
			owner.adapter.saveAsRingtone(new File(owner.adapter.currentEntity.getMessageInfo()));
			break;
		case 3:
			// The send time and the duration in seconds go with the favorite, and
			// ChatFavoriteRequestCallback reports the result.
			ModelManager
					.getInstance()
					.getCircleStore()
					.addFavoriteDetailed(owner.adapter.activity,
							new ChatFavoriteRequestCallback(
									this),
							entity.getUid(),
							entity.getMessageInfo(),
							entity.getChat()
									.getSendTime(),
							entity.getChat()
									.getAttributeSeconds());
			break;
		}
	}

}
