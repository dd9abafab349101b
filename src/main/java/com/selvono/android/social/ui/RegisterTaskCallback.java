/*
 * Ends a registration task. Success closes waitDialog and finishes the launch flow through
 * LaunchActivity.finishLaunch. Failure closes waitDialog and passes the error to the activity's
 * showError.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class RegisterTaskCallback implements Callback {
	final LoginRegisterActivity activity;
	
	RegisterTaskCallback(LoginRegisterActivity owner) {
		activity = owner;
	}
	
	@Override
	public void onSucceed(Object result) {
		activity.waitDialog.dismiss();
		LaunchActivity.finishLaunch(activity.context);
	}

	@Override
	public void onFail(final String error) {
		activity.waitDialog.dismiss();
		activity.showError(error);
	}
}
