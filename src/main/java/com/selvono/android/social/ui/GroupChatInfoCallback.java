/*
 * Ends a request from SelectContactsForGroupChat. Success closes the progress dialog and finishes
 * with result code 10 and an intent naming ChatInfoActivity; failure closes the dialog and toasts
 * the reason as given.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

/**
 * 方法回调，成功后返回聊天信息界面
 * 
 */
final class GroupChatInfoCallback implements Callback {
	private SelectContactsForGroupChat activity;

	GroupChatInfoCallback(SelectContactsForGroupChat activity) {
		this.activity = activity;
	}

	public final void onSucceed(Object result) {
		activity.progressDialog.dismiss();
		
		Intent intent = new Intent(activity, ChatInfoActivity.class);
		activity.setResult(10, intent);
		
		activity.finish();
	}

	public final void onFail(String reason) {
		activity.progressDialog.dismiss();
		
		Toast.makeText(activity.getApplicationContext(), reason, Toast.LENGTH_SHORT).show();
	}

}
