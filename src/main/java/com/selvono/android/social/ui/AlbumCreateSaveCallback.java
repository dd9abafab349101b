/*
 * Finishes an album-creation request for AlbumCreateActivity. On success it closes the progress
 * dialog and saves the activity's formatted time, timestamp and album number to the ALBUMNAME
 * preferences. It then returns the created album in the launching intent with RESULT_OK and
 * finishes after a push-left transition. On failure it toasts the error and closes the dialog,
 * leaving the screen open.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.selvono.android.social.model.entity.ChatAblumWrapper2;
import com.selvono.android.social.model.entity.ChatAlbum2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 创建相册成功,保存相册信息并返回
 * 
 */
final class AlbumCreateSaveCallback implements Callback {

	final AlbumCreateActivity activity;

	AlbumCreateSaveCallback(AlbumCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(Object result) {
		ChatAblumWrapper2 wrap = (ChatAblumWrapper2) result;
		activity.progressDialog.dismiss();
		activity.prefs = activity.getSharedPreferences("ALBUMNAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = activity.prefs.edit();
		edit.putString("formatTime", activity.formattedTime);
		edit.putLong("currentTimeMillis", activity.timestamp);
		edit.putInt("num", activity.albumNumber);
		// commit writes synchronously, so the three values are stored before the activity
		// finishes.
		edit.commit();
		Intent intent = activity.getIntent();
		ChatAlbum2 album = wrap.getResponse();
		// Two extras go back: a success marker string and the returned album itself, whose type is
		// set to 1.
		intent.putExtra("ChatAlbum", "success");
		intent.putExtra("ChatAlbum2", album);
		album.setType(1);
		activity.setResult(Activity.RESULT_OK, intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
		activity.finish();
	}

	@Override
	public void onFail(String errMsg) {
		UiUtils.showToastOnUiThread(activity, errMsg);
		activity.progressDialog.dismiss();
	}
}
