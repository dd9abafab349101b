/*
 * Handles the account-binding request result for AccountBoundActivity. Success closes the loading
 * dialog, stores the response and refreshes the binding status. Failure closes the dialog and
 * shows a toast of the message passed through StringHelper.feedbackContent.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.AccountBindingWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

/**
 * 账号绑定信息回调
 * 
 */
final class AccountBindingCallback implements Callback {

	final AccountBoundActivity activity;

	AccountBindingCallback(AccountBoundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(Object result) {
		final AccountBindingWrapper response = (AccountBindingWrapper) result;
		activity.loadingDialog.dismiss();
		// Stored before the refresh call, so the refresh runs after the activity holds the new
		// response.
		activity.accountBinding = response.getResponse();
		activity.refreshBindingStatus();
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onFail(String errMsg) {
		activity.loadingDialog.dismiss();
		UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(errMsg));
	}
}
