package com.selvono.android.social.ui;

import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;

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
		// The text of the tapped row's type name is passed as the upload title.
		String title = ((TextView) v.findViewById(R.id.upload_pic_type_name)).getText().toString();
		activity.startUpload(title);
	}
}
