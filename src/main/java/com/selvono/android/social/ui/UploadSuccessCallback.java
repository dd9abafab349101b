/*
 * Upload result callback: success shows a message dialog and hides the progress bar, while failure
 * shows the error text as a long toast.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

/**
 * 上传回调
 */
final class UploadSuccessCallback implements Callback {
	final UploadToloupanActivity activity;

	UploadSuccessCallback(UploadToloupanActivity act) {
		activity = act;
	}

	@Override
	public final void onSucceed(Object data) {
		MessageDialogs.showMessage(activity, "上传成功");
		activity.progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onFail(String errorInfo) {
		// The progress bar is not hidden on this path, so after a failure it stays visible with
		// its last value.
		Toast.makeText(activity, errorInfo, Toast.LENGTH_LONG).show();
	}
}
