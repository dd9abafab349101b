/*
 * Delivers house detail loads to HouseDetail3Activity, and on success passes the wrapper to
 * showDetail. On failure it only toasts and hides everything when no detailWrapper has loaded yet,
 * so a failed reload keeps the detail already shown.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.HouseDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

class HouseDetailCallback implements Callback {
	HouseDetail3Activity activity;
	HouseDetailCallback(HouseDetail3Activity ac) {
		activity = ac;
	}

	@Override
	public void onSucceed(Object result) {

		HouseDetailWrapper detailWrapper = (HouseDetailWrapper) result;
		activity.showDetail(detailWrapper);
	}

	@Override
	public void onFail(String message) {
		if (activity.detailWrapper == null) {
			UiUtils.showToastOnUiThread(activity.activity, message);
			activity.hideAll();
		}
	}

}
