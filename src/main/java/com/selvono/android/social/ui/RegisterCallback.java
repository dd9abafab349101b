/*
 * Handles the registration reply for RegisterPhoneNumberActivity, and every path first closes
 * progressDialog. Success continues through LaunchActivity.launchAfterLogin. Code 1000101 opens a
 * prompt whose OK button requests a captcha through RegisterConfirmListener. Any other failure
 * shows the text after the first ']', or toasts the raw text if that part is empty.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class RegisterCallback implements Callback {
	final RegisterPhoneNumberActivity activity;

	RegisterCallback(RegisterPhoneNumberActivity registerPhoneNumberActivity) {
		activity = registerPhoneNumberActivity;
	}

	@Override
	public final void onSucceed(Object result) {
		activity.progressDialog.dismiss();
		LaunchActivity.launchAfterLogin(activity, true);
	}

	@Override
	public final void onFail(String result) {
		activity.progressDialog.dismiss();
		if (result.startsWith("[code=1000101]")) {
			AlertDialogBuilder builder = new AlertDialogBuilder(activity);
			builder.setTitle(R.string.activity_settingpassword_hint);
			builder.setMessage(activity.getResources().getString(R.string.activity_noregister));
			builder.setNegativeButton(R.string.ok, new RegisterConfirmListener(this)).create();
			builder.setPositiveButton(R.string.cancel, new RegisterErrorDismissListener(this));
			activity.errorDialog = builder.create();
			activity.errorDialog.show();
		} else {
			// For example, "[code=9]Wrong" gives str "Wrong" (length 5) and a dialog, while
			// "[code=9]" gives length 0 and a toast of "[code=9]".
			int i = result.indexOf(']');
			String str = result.substring(i + 1, result.length());
			int j = str.length();
			if (j > 0) {
				AlertDialogBuilder builder = new AlertDialogBuilder(activity);
				builder.setTitle(R.string.activity_settingpassword_hint);
				builder.setMessage(result.substring(result.indexOf(']') + 1, result.length()));
				builder.setNegativeButton(R.string.ok, new RegisterLoadingDismissListener(this)).create();
				// This message dialog is kept in loadingDialog, not errorDialog, and
				// RegisterLoadingDismissListener closes it through that field.
				activity.loadingDialog = builder.create();
				activity.loadingDialog.show();
			} else
				Toast.makeText(activity.getApplicationContext(), result, Toast.LENGTH_LONG).show();
		}
	}
}
