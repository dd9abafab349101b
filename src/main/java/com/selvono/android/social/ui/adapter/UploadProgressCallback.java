/*
 * Relays upload progress from sendChat to the row's percentage text. Each update is wrapped in a
 * ProgressTextRunnable and posted with runOnUiThread, so the adapter's context must be an Activity
 * for the cast to succeed.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;

import com.selvono.android.social.model.face.ProgressListener;

/**
 * 上传进度回调
 */
final class UploadProgressCallback extends ProgressListener{
	private final ChatViewHolder viewHolder;
	final ResendDeleteDialogListener dialogListener;

	UploadProgressCallback(ResendDeleteDialogListener dialogListener, ChatViewHolder viewHolder) {
		this.dialogListener=dialogListener;
		this.viewHolder = viewHolder;
	}

	/**
	 * The values arrive as total and then current, and are passed to the runnable as current and
	 * then total.
	 */
	@Override
	public void onProgress(long total, long current) {
		((Activity)dialogListener.longClickListener.chatAdapter.context).runOnUiThread(new ProgressTextRunnable(this, viewHolder, current, total));
	}
}
