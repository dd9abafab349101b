/*
 * Handles the two-item menu shown for messages that are not in the failed state. Item 0 removes
 * the entity from the adapter list, refreshes the list and deletes the stored chat. Item 1 adds
 * the message to favorites through the circle store, and FavoriteResultCallback reports the
 * outcome.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.ChatEntity;

/**
 * 图片菜单监听
 */
final class MessageMenuListener implements DialogInterface.OnClickListener{
	private final ChatEntity entity;
	final ChatItemLongClickListener longClickListener;

	MessageMenuListener(ChatItemLongClickListener longClickListener,ChatEntity entity) {
		this.longClickListener=longClickListener;
		this.entity = entity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog closes before the action runs, so it is gone before the list refresh or the
		// favorite request.
		dialog.dismiss();
		switch (which) {
		case 0://删除
			longClickListener.chatAdapter.entities.remove(entity);
			longClickListener.chatAdapter.notifyDataSetChanged();
			// The entity is removed from memory and the list refreshed first, so the row
			// disappears before the stored chat is deleted.
			ModelManager.getInstance().getCacheStore().deleteChat(entity.getChat());
			break;
		case 1://收藏
			ModelManager.getInstance().getCircleStore().addFavorite(longClickListener.chatAdapter.activity, new FavoriteResultCallback(this), 
					entity.getUid(), entity.getMessageInfo(), entity.getChat().getSendTime());
			break;
		}
	}
}
