/*
 * First step of login: the result string becomes the activity's socialId and is passed with the
 * account name and type to loginProvider.login, with the progress dialog shown meanwhile. Failure
 * clears socialId and toasts the error on the UI thread.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class LoginCallback implements Callback {
	final LoginActivity activity;
	
	LoginCallback(LoginActivity owner) {
		activity = owner;
	}
	
	public void onSucceed(final Object result) {
		final String parm = (String) result;
		activity.progressDialog.show();
		activity.socialId = parm;
		activity.loginProvider.login(activity, activity.accountName, activity.type, parm);
	}

	public void onFail(final String error) {
		activity.socialId = null;
		UiUtils.showToastOnUiThread(activity, error);
	}
}
