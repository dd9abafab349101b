/*
 * Finishes an album-delete request for AlbumDetailActivity. Success closes the deleting dialog,
 * lets the activity react through onAlbumDeleted and returns isDeleteAlbum true with RESULT_OK. It
 * then records a message naming the current user and the album through SendMsgUtils.addDataBase
 * and finishes. Failure closes the dialog and toasts the error.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.SendMsgUtils;

final class AlbumDeleteCallback implements Callback {

	final AlbumDetailActivity activity;

	AlbumDeleteCallback(AlbumDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(Object result) {
		activity.deletingDialog.dismiss();
		activity.onAlbumDeleted();
		Intent intent = activity.getIntent();
		intent.putExtra("isDeleteAlbum", true);
		activity.setResult(Activity.RESULT_OK, intent);

		// The current user's name comes from the model's album store and opens the recorded
		// message text.
		String uName = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserName();
		SendMsgUtils.addDataBase(activity, 0,
				activity.groupId,
				activity.relateId,
				uName + "删除了相册" + "\"" + activity.albumName + "\"");

		activity.finish();
	}

	@Override
	public void onFail(String errMsg) {
		activity.deletingDialog.dismiss();
		UiUtils.showToastOnUiThread(activity, errMsg);
	}
}
