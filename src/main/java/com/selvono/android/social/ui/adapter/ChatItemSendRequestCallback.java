/*
 * Updates a resent message's status and its row's indicators when the send finishes. It changes
 * the views of the holder it was built with directly, without asking the adapter to redraw.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.ChatEntity;

/**
 * 重发聊天消息 回调
 */
final class ChatItemSendRequestCallback implements Callback {

	final ChatItemOptionsClickListener owner;
	private final ChatEntity entity;
	private final ChatViewHolder holder;

	ChatItemSendRequestCallback(
			ChatItemOptionsClickListener owner, ChatEntity entity,
			ChatViewHolder holder) {
		super();

		this.owner = owner;
		this.entity = entity;
		this.holder = holder;
	}

	@Override
	public final void onSucceed(Object object) {
		// 消息状态为 已发送
		entity.setStatus(2);
		// Both indicators are hidden because a delivered message needs neither a spinner nor a
		// retry icon.
		holder.progressBar.setVisibility(View.GONE);
		holder.retryImage.setVisibility(View.GONE);
	}

	@Override
	public final void onFail(String text) {
		// 发送失败
		entity.setStatus(3);
		holder.progressBar.setVisibility(View.GONE);
		// The retry icon is shown again so the user can resend.
		holder.retryImage.setVisibility(View.VISIBLE);
	}
}
