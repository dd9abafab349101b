/*
 * Records the outcome of a resend started from ChatOptionsClickListener on the message entity,
 * then redraws the whole list so its row shows the new status.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.ChatEntity;

/**
 * 重发消息回调
 */
final class ChatStatusRequestCallback implements Callback {

	final ChatOptionsClickListener owner;
	private final ChatEntity entity;

	ChatStatusRequestCallback(
			ChatOptionsClickListener owner, ChatEntity entity) {
		super();

		this.owner = owner;
		this.entity = entity;
	}

	@Override
	public final void onSucceed(Object object) {
		// Status 2 marks the message as sent, and 3 marks it as failed.
		entity.setStatus(2);
		owner.owner.adapter.notifyDataSetChanged();
	}

	@Override
	public final void onFail(String text) {
		entity.setStatus(3);
		owner.owner.adapter.notifyDataSetChanged();
	}
}
