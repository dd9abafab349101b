/*
 * Builds the options dialog for a long-pressed voice message and stores it in adapter.dialog. The
 * title is the sender's nickname in a one-to-one chat, or else the group name, with "群聊" used when
 * the name is null or empty. It loads the stored "model" into adapter.chatId before the dialog
 * shows, and the option listeners later read that value. A message with status 3 gets a leading
 * "重发" item and ChatOptionsClickListener, and any other status gets MessageOptionsClickListener,
 * so the item indexes shift by one between the two.
 */
package com.selvono.android.social.ui.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnLongClickListener;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.utils.LogI;

/**
 * 聊天信息长按事件
 */
final class MessageLongClickListener implements OnLongClickListener {

	final ChatAdapter adapter;
	private final ChatViewHolder holder;
	
	MessageLongClickListener(ChatAdapter adapter,
			ChatViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	final public boolean onLongClick(View v) {

		ChatEntity entity = (ChatEntity)v.getTag();

		String title = "";
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.activity);

		// A groupId of 0 means a one-to-one chat.
		if (adapter.groupId == 0) {
			title = entity.getNickName();
		} else {
			String groupName = ModelManager.getInstance().getNoticeStore()
					.getGroupChat(adapter.groupId).getGroupName();
			if (groupName == null || groupName.equals("")) {
				title = "群聊";
			} else {
				title = groupName;
			}
		}
		alertDialog.setTitle(title);
		String playModel = "";

		// 选择模式
		adapter.chatId = new AppPreferences(adapter.context).getConfigValue("model");

		// The label names the mode the option will switch to: a stored "0" offers the speaker, and
		// any other value offers the earpiece.
		if (adapter.chatId != null && adapter.chatId.equals("0")) {
			playModel = "使用扬声器模式";

		} else
			playModel = "使用听筒模式";

		// 区别状态
		if (entity.getStatus() != 3) {

			alertDialog.setItems(new String[] { playModel, "设置为手机铃声", "收藏" },
					new MessageOptionsClickListener(
							this, entity));

		} else {
			alertDialog.setItems(new String[] { "重发" ,playModel, "设置为手机铃声", "收藏" },
					new ChatOptionsClickListener(this, holder, entity));

		}

		adapter.dialog = alertDialog.create();
		adapter.dialog.setCanceledOnTouchOutside(true);
		
		// A failure to show the dialog is logged and swallowed.
		try {
			adapter.dialog.show();
		} catch (Exception e) {
			
			LogI.e(ChatAdapter.class.getName(), e.getMessage());
			return false;
		}

		// Both paths return false and leave the long press unconsumed.
		return false;
	}


}
