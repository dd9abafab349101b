/*
 * Finishes a group request from SelectContactForCardSendActivity. On success it closes the
 * progress dialog, finishes the activity and opens ChatCommunicationActivity with the returned id
 * under "groupChatId"; on failure it closes the dialog and toasts the text
 * StringHelper.feedbackContent makes from the reason.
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
final class CardSendGroupCallback implements Callback {
	private SelectContactForCardSendActivity activity;

	CardSendGroupCallback(SelectContactForCardSendActivity activity) {
		this.activity = activity;
	}

	public final void onSucceed(Object result) {
		// The result must be an Integer, or this cast throws.
		Integer groupChatId = (Integer)result;
		
        activity.progressDialog.dismiss();
		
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
