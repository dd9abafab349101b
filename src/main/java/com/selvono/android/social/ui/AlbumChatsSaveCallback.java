/*
 * Reports the result of saving an image from AlbumChatsGalleryActivity. Success receives the saved
 * Uri and toasts it inserted into the tips_picToAlbum1 format string, and failure toasts the error
 * message.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.net.Uri;
import android.text.TextUtils;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class AlbumChatsSaveCallback implements Callback {

	final AlbumChatsGalleryActivity activity;

	AlbumChatsSaveCallback(AlbumChatsGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(Object result) {
		Uri uri = (Uri) result;
		// A Uri whose string form is empty gets no toast.
		if (!TextUtils.isEmpty(uri.toString())) {
			String msg = String.format(activity.resources.getString(R.string.tips_picToAlbum1), uri.toString());
			UiUtils.showToastOnUiThread(activity, msg);
		}
	}

	@Override
	public void onFail(String errMsg) {
		UiUtils.showToastOnUiThread(activity, errMsg);
	}
}
