/*
 * Handles the item menu for a chat message: 0 resends its trimmed text, 1 deletes it, and 2 copies
 * its text. Resending shows the row's progress bar and hides its retry icon, then hands the same
 * holder to ChatItemSendRequestCallback so the result can update that row.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.utils.UIHelper;

final class ChatItemOptionsClickListener implements DialogInterface.OnClickListener {

	final ChatAdapter adapter;
	private final ChatViewHolder holder;
	private final ChatEntity entity;

	ChatItemOptionsClickListener(ChatAdapter adapter,
			ChatViewHolder holder, ChatEntity entity) {
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.entity = entity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		switch (which) {
		case 0:
			// The progress bar and retry icon are switched here so the row shows a send in
			// progress until the callback replaces them.
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.retryImage.setVisibility(View.GONE);
			ModelManager.getInstance().getCacheStore()
					.sendChat(adapter.activity,
							new ChatItemSendRequestCallback(this,
									entity, holder), adapter.groupId,
							entity.getReceviedId(),
							0,
							entity.getMessageInfo().toString().trim(), "0",
							null, true, entity.getId(), true,
							entity.getIsCustomer());
			break;
		case 1:
			// Deletion updates the list and redraws it before the cached record is removed.
			adapter.entities.remove(entity);
			adapter.notifyDataSetChanged();
			ModelManager.getInstance().getCacheStore()
					.deleteChat(entity.getChat());
			break;
		case 2:
			UIHelper.copyText(adapter.context, entity.getMessageInfo()
					.toString());
			break;
		}
	}
}
