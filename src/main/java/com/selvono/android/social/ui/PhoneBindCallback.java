/*
 * Handles the result of the phone-binding request for UserInfoPhoneNumberActivity, and both
 * outcomes first close the activity's loading dialog. Success opens registration and then recycles
 * the avatar bitmap. Failure builds an error dialog and stores it in activity.errorDialog so that
 * the button listeners can dismiss it later.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class PhoneBindCallback implements Callback {
	final UserInfoPhoneNumberActivity activity;

	PhoneBindCallback(UserInfoPhoneNumberActivity act) {
		activity = act;
	}

	@Override
	public final void onSucceed(Object data) {
		activity.loadingDialog.dismiss();
		LaunchActivity.launchRegister(activity);
		AppUtils2.recycleBitmap(activity.avatarBitmap);
	}

	@Override
	public final void onFail(String errid) {
		activity.loadingDialog.dismiss();
		// The message is the text after the first ']'. When there is no ']', indexOf gives -1 and
		// the whole string is used. For example "[x]Busy" shows "Busy", while "[x]" leaves nothing
		// after the bracket and falls to the else branch, which shows the raw string.
		if (errid.substring(errid.indexOf(']') + 1, errid.length()).length() > 0) {
			AlertDialogBuilder builder = new AlertDialogBuilder(
					activity);
			builder.setTitle(R.string.dialog_title);
			builder.setMessage(errid.substring(errid.indexOf(']') + 1,
					errid.length()));
			builder.setNegativeButton(R.string.button_retry,
					new PhoneBindRetryListener(this))
					.create();
			// The dialog is kept on the activity because the button listeners reach this same
			// dialog through parent.activity.errorDialog.
			activity.errorDialog = builder.create();
			activity.errorDialog.show();

		} else {
			AlertDialogBuilder builder = new AlertDialogBuilder(
					activity);
			builder.setTitle(R.string.dialog_title);
			builder.setMessage(errid);
			builder.setNegativeButton(
					R.string.button_retry,
					new PhoneBindCancelListener(
							this)).create();
			activity.errorDialog = builder.create();
			activity.errorDialog.show();
		}
	}
}
