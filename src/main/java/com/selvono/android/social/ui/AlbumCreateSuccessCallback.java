/*
 * Finishes an album request for AlbumCreateActivity. Success closes the progress dialog and puts
 * state OK and the returned album into the activity's intent field. It then returns that intent
 * with RESULT_OK and leaves with a push-left transition. Failure toasts the error and closes the
 * dialog.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.ChatAblumWrapper2;
import com.selvono.android.social.model.entity.ChatAlbum2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 创建,更新专辑成功
 * 
 */
final class AlbumCreateSuccessCallback implements Callback {

	final AlbumCreateActivity activity;

	AlbumCreateSuccessCallback(AlbumCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(Object result) {
		ChatAblumWrapper2 responseWrap = (ChatAblumWrapper2) result;
		activity.progressDialog.dismiss();
		activity.intent.putExtra("state", "OK");
		ChatAlbum2 response = responseWrap.getResponse();
		// AlbumCreateSaveCallback sets type 1 instead, so the returned album's type shows which of
		// the two callbacks produced it.
		response.setType(2);
		Gson gson = new Gson();
		String objStr = gson.toJson(response);
		activity.intent.putExtra("ChatAlbum2", response);
		activity.setResult(Activity.RESULT_OK, activity.intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
		activity.finish();
	}

	@Override
	public void onFail(String errMsg) {
		UiUtils.showToastOnUiThread(activity, errMsg);
		activity.progressDialog.dismiss();
	}
}
