/*
 * Reports a completed sign-up by showing a fixed success toast on the UI thread, with the host
 * activity's context.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.util.UiUtils;

class SignUpSuccessCallback implements OnCompleteListener {
	HouseDetail3Activity activity;
	SignUpSuccessCallback(HouseDetail3Activity ac) {
		activity = ac;
	}

	@Override
	public void onComplete() {
		UiUtils.showToastOnUiThread(activity.activity, "报名成功");
	}

}
