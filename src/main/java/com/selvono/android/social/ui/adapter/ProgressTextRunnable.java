/*
 * Sets a row's progress text to the upload percentage. UploadProgressCallback posts it with
 * runOnUiThread because views may only change on the UI thread.
 */
package com.selvono.android.social.ui.adapter;

/**
 * 展示进度回调
 */
final class ProgressTextRunnable implements Runnable {
	private final ChatViewHolder viewHolder;
	private final long current;
	private final long total;
	final UploadProgressCallback callback;

	ProgressTextRunnable(UploadProgressCallback callback,ChatViewHolder viewHolder, long current, long total) {
		this.callback=callback;
		this.viewHolder = viewHolder;
		this.current = current;
		this.total = total;
	}

	@Override
	public void run() {
		// The percentage uses integer math: current 350 of total 1000 gives 350*100/1000 = 35,
		// shown as 35%. Total must be nonzero, or the division throws.
		viewHolder.progressText.setText(new StringBuilder(String.valueOf(current * 100 / total)).append("%").toString());
	}
}
