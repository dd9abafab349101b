/*
 * Registration step: the result string is stored as socialId and sent with the phone and type to
 * registerProvider.register while the progress dialog shows. Failure clears socialId and toasts
 * the error on the UI thread.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class RegisterSubmitCallback implements Callback {
	final LoginRegisterActivity activity;
	
	RegisterSubmitCallback(LoginRegisterActivity owner) {
		activity = owner;
	}
	
	public void onSucceed(final Object result) {
		final String parm = (String) result;
		activity.progressDialog.show();
		activity.socialId = parm;
		activity.registerProvider.register(activity.context, activity.phone, activity.type, parm);
	}
	
	public void onFail(final String error) {
		activity.socialId = null;
		UiUtils.showToastOnUiThread(activity.context, error);
	}
}
