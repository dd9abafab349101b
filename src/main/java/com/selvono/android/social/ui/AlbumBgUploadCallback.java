/*
 * Ends the album background-upload request, and both outcomes dismiss the supplied dialog. Success
 * also returns RESULT_OK and finishes AlbumBgImagesGalleryActivity, while failure leaves the
 * screen open with no message.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;

import com.selvono.android.social.model.face.Callback;

/**
 * 设置背景专辑图片成功,返回结果
 * 
 */
final class AlbumBgUploadCallback implements Callback {

	final AlbumBgImagesGalleryActivity activity;
	private final Dialog dialog;

	AlbumBgUploadCallback(AlbumBgImagesGalleryActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSucceed(Object result) {
		dialog.dismiss();
		
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onFail(String errMsg) {
		dialog.dismiss();
	}
}
