/*
 * Handles the outcome of a certification submission for the registration screen. Both paths
 * restore the content view and set a result code. Success also shows a confirmation dialog and
 * closes the screen, while failure shows a toast built from the error code.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.widget.MessageDialogs;

/**
 * 注册楼盘经理人回调.
 *
 */
final class CertificationSubmitCallback implements Callback {

	final RegisterCertificationAccountActivity activity;
	
	CertificationSubmitCallback(RegisterCertificationAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSucceed(Object result) {
		activity.showContent();
		MessageDialogs.showMessage(activity.activity, "提交成功请等待审核通过");
		// RESULT_OK is set before finish() so the caller receives it.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onFail(String code) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.showContent();
		UiUtils.showToastOnUiThread(activity.activity, StringHelper.feedbackContent(code));
	}
}
