/*
 * Ends a request from SelectContactForCardSendActivity. Success closes the progress dialog and
 * finishes with result code 10 and an intent naming ChatInfoActivity; failure closes the dialog
 * and shows StringHelper.feedbackContent's text for the reason.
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
final class CardSendSuccessCallback implements Callback {
	private SelectContactForCardSendActivity activity;

	CardSendSuccessCallback(SelectContactForCardSendActivity activity) {
		this.activity = activity;
	}

	public final void onSucceed(Object result) {
        activity.progressDialog.dismiss();
		
        Intent intent = new Intent(activity, ChatInfoActivity.class);
        // setResult has to come before finish for the caller to receive code 10.
        activity.setResult(10, intent);
        activity.finish();
	}

	public final void onFail(String reason) {
        activity.progressDialog.dismiss();
		
		Toast.makeText(activity.getApplicationContext(), StringHelper.feedbackContent(reason), Toast.LENGTH_SHORT).show();
	}

}
