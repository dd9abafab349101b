/*
 * Result of a quick login: both paths close the loading dialog. A failure then goes to
 * showLoginError with the description, and a success ends the launch flow through LaunchActivity.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class QuickLoginCallback implements Callback {
	QuickLoginCallback(NewLoginRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFail(String description) {
		this.activity.loadingDialog.dismiss();
		this.activity.showLoginError(description);
	}

	@Override
	public final void onSucceed(Object result) {
		this.activity.loadingDialog.dismiss();
		LaunchActivity.finishLaunch(this.activity.activity);
	}

	final NewLoginRegisterActivity activity;
}
