package com.selvono.android.social.ui;

import android.view.View;

/**
 * 提交事件
 */
final class UploadClickListener implements View.OnClickListener {
	final UploadToloupanActivity activity;

	UploadClickListener(UploadToloupanActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		// The text of the type name field is passed as the upload title.
		String title = activity.typeNameText.getText().toString();
		activity.startUpload(title);
	}
}
