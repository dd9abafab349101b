/*
 * Receives the login result for the phone registration screen. The progress dialog passed in is
 * dismissed on either outcome. Success hands off to LaunchActivity; failure shows an alert with
 * the server message, which ErrorDialogDismissListener closes.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

/**
 * 完成登录后的回调方法
 */
final class LoginResultCallback3 implements Callback {

	final EsfRegPhoneActivity activity;

	/**
	 * The progress dialog shown during login, dismissed first in both onSucceed and onFail.
	 */
	private final Dialog dialog;

	LoginResultCallback3(EsfRegPhoneActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;

	}

	@Override
	public void onSucceed(Object result) {

		dialog.dismiss();
		// Passes true to launchAfterLogin; the result object itself is not read.
		LaunchActivity.launchAfterLogin(activity, true);

	}

	@Override
	public void onFail(String error) {

		dialog.dismiss();
		
        // Text after the first ']' becomes the message, so "[500]Wrong code" shows "Wrong code";
        // without ']' the whole string is shown.
        String errorMessage = error.substring(
                error.indexOf(']') + 1, error.length());
        if (errorMessage.length() > 0)
        {
            AlertDialogBuilder builder = new AlertDialogBuilder(
                    activity);
            builder.setTitle(
                    R.string.version_upgrade_warning);
            builder.setMessage(errorMessage);
            builder.setNegativeButton(
                    R.string.commons_known,
                    new ErrorDialogDismissListener(this)).create();
            // Stored on the activity so ErrorDialogDismissListener can dismiss it.
            activity.loadingDialog = builder.create();
            activity.loadingDialog.show();
        }
	}
}
