/*
 * Handles the result of a verification code request for the registration screen. Both outcomes
 * restore the content view: success with a confirmation dialog, failure with a toast built from
 * the error code.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.widget.MessageDialogs;

/**
 * 获取验证码回调.
 *
 */
final class VerifyCodeCallback implements Callback {

	final RegisterCertificationAccountActivity activity;
	
	VerifyCodeCallback(RegisterCertificationAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSucceed(Object result) {
		MessageDialogs.showMessage(activity.activity, "验证码已发送");
		activity.showContent();
	}

	@Override
	public void onFail(String code) {
		UiUtils.showToastOnUiThread(activity.activity, StringHelper.feedbackContent(code));
		activity.showContent();
	}
}
