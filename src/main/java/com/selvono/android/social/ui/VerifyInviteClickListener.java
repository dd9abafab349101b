/*
 * Submit handler for the invite code screen. It reads the entered code into activity.inviteCode
 * and sends it to the message store with a VerifyInviteResultCallback, or shows a prompt toast
 * when the field is empty.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class VerifyInviteClickListener implements View.OnClickListener {
	final VerifyInviteCodeActivity activity;

	VerifyInviteClickListener(VerifyInviteCodeActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		// verify invite code
		activity.inviteCode = activity.inviteCodeInput.getText().toString();
		Callback callback = new VerifyInviteResultCallback(this);

		// Only the empty string is refused; a code made of spaces is still sent.
		if (!activity.inviteCode.equals("")) {
			// 验证邀请码
			ModelManager.getInstance().getMessageStore()
					.verifyInviteCode(activity, callback, activity.inviteCode);
		} else {
			Toast.makeText(activity, "请填写邀请码", Toast.LENGTH_LONG).show();
		}
	}
}
