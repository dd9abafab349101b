/*
 * Acts on the menu shown for a failed message. Resend switches the row to its sending look and
 * calls sendChat with two callbacks. SendResultCallback restores the row and sets the status when
 * the send ends, and UploadProgressCallback updates the percentage text in the meantime. Delete
 * removes the entity from the adapter list, refreshes the list and deletes the stored chat.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 重发、删除、复制对话框监听
 */
final class ResendDeleteDialogListener implements
		DialogInterface.OnClickListener {
	private final ChatEntity entity;
	private final ChatViewHolder viewHolder;
	final ChatItemLongClickListener longClickListener;

	ResendDeleteDialogListener(ChatItemLongClickListener longClickListener,ChatViewHolder viewHolder, ChatEntity entity) {
		this.longClickListener=longClickListener;
		this.viewHolder = viewHolder;
		this.entity = entity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		switch (which) {
		case 0://重发
			// The sending look is set before the request starts, so a result delivered quickly by
			// the callback is not overwritten by these lines.
			viewHolder.progressBar.setVisibility(View.VISIBLE);
			viewHolder.retryImage.setVisibility(View.GONE);
			viewHolder.progressText.setVisibility(View.VISIBLE);
			ModelManager.getInstance().getCacheStore().sendChat(longClickListener.chatAdapter.activity,new SendResultCallback(this,entity,viewHolder), 0, entity.getReceviedId(), 1, 
					longClickListener.chatAdapter.currentEntity.getMessageInfo(),"0",
					new UploadProgressCallback(this, viewHolder),true,entity.getId(),true,entity.getIsCustomer());
			break;
		case 1://删除
			longClickListener.chatAdapter.entities.remove(entity);
			longClickListener.chatAdapter.notifyDataSetChanged();
			ModelManager.getInstance().getCacheStore().deleteChat(entity.getChat());
			break;
		case 2:
			UIHelper.copyText(longClickListener.chatAdapter.context, entity.getMessageInfo().toString());
			break;
		}
	}
}
