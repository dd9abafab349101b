/*
 * Receives a third-party sign-in identifier and forwards it to loginByThirdParty, whose result
 * goes to loginWrapperCallback. A failure clears socialId and shows the reason as a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class LoginCallback2 implements Callback {
	LoginCallback2(NewLoginRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFail(String description) {
		// Cleared so that no id from this attempt stays behind for LoginSuccessCallback to read.
		activity.socialId = null;
		UiUtils.showToastOnUiThread(activity.activity, description);
	}

	@Override
	public final void onSucceed(Object result) {
		String number = (String) result;
		// LoginSuccessCallback dismisses waitDialog on both of its paths.
		this.activity.waitDialog.show();
		// LoginSuccessCallback reads socialId when it opens ChangeUserPortraitActivity.
		this.activity.socialId = number;
		this.activity.loginService
				.loginByThirdParty(this.activity.activity,
						this.activity.loginWrapperCallback,
						this.activity.loginType, number);
	}

	final NewLoginRegisterActivity activity;
}
