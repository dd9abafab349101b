/*
 * Reports a completed appointment by showing a fixed success toast on the UI thread, using the
 * host activity's activity field as context.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.util.UiUtils;

class AppointmentSuccessCallback implements OnCompleteListener {
	
	HouseDetail3Activity activity;
	
	AppointmentSuccessCallback(HouseDetail3Activity ac) {
		activity = ac;
	}

	@Override
	public void onComplete() {
		UiUtils.showToastOnUiThread(activity.activity, "预约成功");
	}

}
