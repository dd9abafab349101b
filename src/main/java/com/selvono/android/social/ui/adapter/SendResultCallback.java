/*
 * Ends a resend on a chat row: it records the entity's new status and hides the progress views.
 * ChatItemLongClickListener reads that status to choose which menu to show.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.ChatEntity;

/**
 * 发送结果回调
 */
final class SendResultCallback implements Callback {
	private final ChatEntity entity;
	private final ChatViewHolder viewHolder;
	final ResendDeleteDialogListener dialogListener;

	SendResultCallback(ResendDeleteDialogListener dialogListener,ChatEntity entity, ChatViewHolder viewHolder) {
		this.dialogListener=dialogListener;
		this.entity = entity;
		this.viewHolder = viewHolder;
	}

	@Override
	public void onSucceed(Object data) {
		// Status 2 marks a sent message; the retry image was already hidden when the resend began.
		entity.setStatus(2);
		viewHolder.progressBar.setVisibility(View.GONE);
		viewHolder.progressText.setVisibility(View.GONE);
	}

	@Override
	public void onFail(String msg) {
		// Status 3 is the failed state, which brings back the resend menu on the next long press;
		// the retry image shows again.
		entity.setStatus(3);
		viewHolder.progressBar.setVisibility(View.GONE);
		viewHolder.retryImage.setVisibility(View.VISIBLE);
		viewHolder.progressText.setVisibility(View.GONE);
	}
}
