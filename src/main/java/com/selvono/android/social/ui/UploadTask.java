/*
 * Background task that runs activity.uploadImages() off the UI thread. Back on the UI thread, it
 * stores the String result as activity.loupanName and submits it, with the file path, loupanId and
 * userName, through the message store, which reports to activity.uploadCallback.
 */
package com.selvono.android.social.ui;

import android.os.AsyncTask;

import com.selvono.android.social.model.ModelManager;

/**
 * 上传任务
 */
final class UploadTask extends AsyncTask<Object, Object, Object> {
	final UploadToloupanActivity activity;

	private final String filePath;

	UploadTask(UploadToloupanActivity act, String path) {
		activity = act;
		filePath = path;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return activity.uploadImages();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The result must be a String or null, or the cast fails; it is stored before the submit
		// call that reads it.
		activity.loupanName = (String) result;
		ModelManager.getInstance().getMessageStore()
				.submitAddressInfo(activity, activity.uploadCallback, activity.loupanId,
						activity.loupanName, filePath, activity.userName);
	}
}
