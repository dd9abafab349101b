/*
 * Handles the save-number request for LoginSaveNumberActivity. Success closes the progress dialog
 * and continues with LaunchActivity.launchAfterLogin. Failure picks one of three reactions by the
 * shape of the error string. Any dialog it builds is stored in the activity, so the button
 * handlers can dismiss it.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class SaveNumberCallback implements Callback {
	final LoginSaveNumberActivity activity;
	
	SaveNumberCallback(LoginSaveNumberActivity owner) {
		activity = owner;
	}
	
	@Override
	public void onSucceed(final Object result) {
		activity.progressDialog.dismiss();
		LaunchActivity.launchAfterLogin(activity, true);
	}
	
	@Override
	public void onFail(final String error) {
		activity.progressDialog.dismiss();
		// Errors starting with [code=1000101] show the registered-number tip in waitDialog. Its OK
		// button, set as the negative button, runs SaveNumberRetryClickListener, and its cancel
		// button closes the tip.
		if (error.startsWith("[code=1000101]")) {
			final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
			builder.setTitle(R.string.global_tip);
			builder.setMessage(activity.getResources().getString(R.string.information_input_phonenumber_registered_tip));
			builder.setNegativeButton(R.string.global_ok, new SaveNumberRetryClickListener(this)).create();
			builder.setPositiveButton(R.string.global_cancel, new SaveNumberCancelClickListener(this));
			activity.waitDialog = builder.create();
			activity.waitDialog.show();
		} else {
			// Otherwise the text after the first ']' is shown in tipDialog if it is non-empty, so
			// "[code=7]Busy" shows "Busy". "[code=7]" alone falls back to a long toast of the
			// whole string.
			if (error.substring(error.indexOf(']') + 1, error.length()).length() > 0) {
				final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
				dialogBuilder.setTitle(R.string.global_tip);
				dialogBuilder.setMessage(error.substring(error.indexOf(']') + 1, error.length()));
				dialogBuilder.setNegativeButton(R.string.global_ok, new SaveNumberDismissClickListener(this)).create();
				activity.tipDialog = dialogBuilder.create();
				activity.tipDialog.show();
			} else {
				Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
			}
		}
	}
}
