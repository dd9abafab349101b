/*
 * Handles the reply to the verification-code request: success opens MatchingCaptchaActivity in
 * login style with the phone number and finishes the login screen; failure closes the waiting
 * dialog and shows an error dialog.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

final class PhoneLoginResultCallback implements Callback {
	final PhoneLoginClickListener parent;
	private final Dialog dialog;
	PhoneLoginResultCallback (PhoneLoginClickListener _parent, Dialog _dialog) {
		this.parent = _parent;
		this.dialog = _dialog;
	}
	@Override
	public void onSucceed(Object data) {
		// The waiting dialog was shown by PhoneLoginClickListener before the request, so each
		// outcome closes it first.
		this.dialog.dismiss();
		Intent intent = new Intent(this.parent.activity,
				MatchingCaptchaActivity.class);
		intent.putExtra("style", "login");
		intent.putExtra("phoneNumber", this.parent.activity.phoneNumber);
		this.parent.activity.startActivity(intent);
		this.parent.activity.finish();
		UIHelper.animSwitchActivity(this.parent.activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onFail(String errorMsg) {
		this.dialog.dismiss();
		// An error starting with [code=1000101] shows a fixed message whose confirm button
		// requests a captcha through PhoneLoginRetryClickListener, with a cancel button beside it.
		if (errorMsg.startsWith("[code=1000101]")) {
			AlertDialogBuilder builder = new AlertDialogBuilder(this.parent.activity);
			builder.setTitle(R.string.title_system_tip);
			builder.setMessage(this.parent.activity.getResources().getString(
					R.string.phone_contact_login_result_error));
			builder.setNegativeButton(R.string.btn_confirm,
					new PhoneLoginRetryClickListener(this)).create();
			builder.setPositiveButton(R.string.btn_cancel,
					new PhoneLoginNestedCancelListener(this));
			this.parent.activity.noticeDialog = builder.create();
			this.parent.activity.noticeDialog.show();
		} else {
			// Any other error keeps the full string unless text follows the first ']'; e.g.
			// "[code=9]Bad number" becomes "Bad number", while "[code=9]" is shown as is.
			String message = errorMsg;
			if (message.substring(message.indexOf(']') + 1,
					message.length()).length() > 0) {
				message = message.substring(message.indexOf(']') + 1,
						message.length());
			}
			AlertDialogBuilder builder = new AlertDialogBuilder(this.parent.activity);
			builder.setTitle(R.string.title_system_tip);
			builder.setMessage(message);
			builder.setNegativeButton(R.string.btn_confirm,
					new PhoneLoginNestedOkListener(this)).create();
			// Stored in confirmDialog so PhoneLoginNestedOkListener can dismiss it; unlike
			// PhoneLoginCallback, this path always shows a dialog, never a toast.
			this.parent.activity.confirmDialog = builder.create();
			this.parent.activity.confirmDialog.show();
		}
	}

}
