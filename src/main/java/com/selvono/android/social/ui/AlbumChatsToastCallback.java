/*
 * Shows the tips_alert message dialog on AlbumChatsGalleryActivity when a request succeeds. The
 * result object is ignored, and a failure produces no feedback.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

/**
 * 成功后显示提示
 * 
 */
final class AlbumChatsToastCallback implements Callback {

	final AlbumChatsGalleryActivity activity;

	AlbumChatsToastCallback(AlbumChatsGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(Object result) {
		MessageDialogs.showMessageRes(activity, R.string.tips_alert);
	}

	@Override
	public void onFail(String errMsg) {

	}
}
