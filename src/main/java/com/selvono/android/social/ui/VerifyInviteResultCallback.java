/*
 * Shows the result of the invite-code check. On success it shows the meta message from the
 * VerifyInviteCode response in a message dialog; on failure it shows the formatted error as a long
 * toast. It holds the click listener only to reach its activity.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.VerifyInviteCode;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class VerifyInviteResultCallback implements Callback {
	final VerifyInviteClickListener parent;

	VerifyInviteResultCallback(VerifyInviteClickListener act) {
		parent = act;
	}

	@Override
	public final void onSucceed(Object test) {
		// The result data must be a VerifyInviteCode whose meta is present.
		VerifyInviteCode verifyCode = (VerifyInviteCode) test;
		MessageDialogs.showMessage(parent.activity, verifyCode.getMeta()
				.getMsg());
	}

	@Override
	public final void onFail(String errid) {
		Toast.makeText(parent.activity,
				StringHelper.feedbackContent(errid),
				Toast.LENGTH_LONG).show();
	}
}
