/*
 * Builds the long-press menu for a chat row: the title is the peer's nickname or, in a group chat,
 * the group name, and the menu items depend on the message's send status. A failed message (status
 * 3, which SendResultCallback sets on failure) gets resend and delete through
 * ResendDeleteDialogListener. Any other message gets delete and favorite through
 * MessageMenuListener. Those listeners and their callbacks reach the adapter and row views through
 * the fields kept here.
 */
package com.selvono.android.social.ui.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.ChatEntity;

import java.util.ArrayList;

/**
 * 聊天列表长按监听
 */
final class ChatItemLongClickListener implements View.OnLongClickListener {

	/**
	 * Passed only to the resend path, whose callbacks change this row's progress and retry views.
	 */
	private final ChatViewHolder viewHolder;
	final ChatAdapter chatAdapter;

	ChatItemLongClickListener(ChatAdapter chatAdapter,ChatViewHolder viewHolder) {
		this.chatAdapter=chatAdapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public boolean onLongClick(View v) {
		// The row view must carry its ChatEntity as tag; a tag of another type makes this cast
		// throw.
		ChatEntity entity = (ChatEntity) v.getTag();
		AlertDialog.Builder builder = new AlertDialog.Builder(chatAdapter.activity);
		// A groupId of 0 marks a one-to-one chat, so the peer's nickname is used as the title.
		if (chatAdapter.groupId == 0) {
			builder.setTitle(entity.getNickName());
		} else {
			String groupName = ModelManager.getInstance().getNoticeStore().getGroupChat(chatAdapter.groupId).getGroupName();
			// A missing or empty group name falls back to a generic group-chat title.
			if (groupName == null || groupName.equals("")) {
				builder.setTitle("群聊");
			} else {
				builder.setTitle(groupName);
			}
		}

		if (entity.getStatus() == 3) {
			builder.setItems(new String[] { "重发", "删除图片" },new ResendDeleteDialogListener(this,viewHolder,entity));
			AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.getWindow().setBackgroundDrawableResource(2130838671);
			dialog.show();
		} else {
			final ArrayList<String> itemList = new ArrayList<String>();
			itemList.add("删除图片");
			itemList.add("收藏");
			builder.setItems(itemList.toArray(new String[] {}), new MessageMenuListener(this,entity));
			AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.getWindow().setBackgroundDrawableResource(2130838671);
			dialog.show();
		}
		// Returning false reports the long press as not consumed.
		return false;
	}
};
