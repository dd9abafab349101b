/*
 * After a phone number change succeeds, opens the publishing screen with a type chosen from the
 * activity's esfType; failures show a toast.
 */
package com.selvono.android.social.ui;

import android.content.Context;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * 更改手机号码成功后跳转发布界面的回调方法
 */
final class RegPhonePublishCallback implements Callback {

	final EsfRegPhoneActivity activity;
	private int publishType;

	RegPhonePublishCallback(EsfRegPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSucceed(Object result) {
		// 更改手机号码的时候跳转发布界面

		if ("czf".equals(activity.esfType)) {
			// esfType "czf" gives publish type 1; any other value, null included, gives 4.
			publishType = 1;
		} else {
			publishType = 4;
		}

		EsfRealPublishActivity.start(activity, 0, 0, publishType);

	}

	@Override
	public void onFail(String error) {
		// The error text is shown as is, without trimming.
		UiUtils.showToast((Context) activity, error);
	}

}
