/*
 * Completes group chat creation for SelectContactsForGroupChat. Success closes the progress
 * dialog, finishes the activity and opens ChatCommunicationActivity with the returned Integer
 * under "groupChatId"; failure closes the dialog and toasts StringHelper.feedbackContent's text
 * for the reason.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.StringHelper;

/**
 * 方法成功回调
 * 
 */
final class GroupChatCreateCallback implements Callback {
	private SelectContactsForGroupChat activity;

	GroupChatCreateCallback(SelectContactsForGroupChat activity) {
		this.activity = activity;
	}

	public final void onSucceed(Object result) {
		Integer groupChatId = (Integer)result;
		
        activity.progressDialog.dismiss();
		
		// finish only schedules the close, so the activity can still start the next screen below.
		activity.finish();
		
		Intent intent = new Intent(activity, ChatCommunicationActivity.class);
		intent.putExtra("groupChatId", groupChatId);
		activity.startActivity(intent);
	}

	public final void onFail(String reason) {
        activity.progressDialog.dismiss();
		
		Toast.makeText(activity.getApplicationContext(), StringHelper.feedbackContent(reason), Toast.LENGTH_SHORT).show();
	}

}
