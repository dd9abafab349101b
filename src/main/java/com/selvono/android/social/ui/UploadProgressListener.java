/*
 * Progress listener that mirrors upload progress on the activity's progress bar, narrowing both
 * the current and total values from long to int.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.ProgressListener;

/**
 * 处理进度条的方法
 */
final class UploadProgressListener extends ProgressListener {
	final UploadToloupanActivity activity;

	UploadProgressListener(UploadToloupanActivity act) {
		activity = act;
	}

	@Override
	public final void onProgress(long total, long current) {
		activity.progressBar.setProgress((int) current);
		activity.progressBar.setMax((int) total);
	}
}
