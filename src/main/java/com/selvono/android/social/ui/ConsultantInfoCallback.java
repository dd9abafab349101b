/*
 * Receives the house detail loaded for PropertyConsultantInfoActivity, stores it on the activity
 * and puts its sale phone number on the phone button; a null response or a failure leaves both
 * untouched.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.HouseDetailWrapper;
import com.selvono.android.social.model.face.Callback;

final class ConsultantInfoCallback implements Callback {
	final PropertyConsultantInfoActivity activity;
	ConsultantInfoCallback (PropertyConsultantInfoActivity _activity) {
		this.activity = _activity;
	}
	@Override
	public void onSucceed(Object data) {
		final HouseDetailWrapper response = (HouseDetailWrapper) data;
		if (response != null) {
			this.activity.houseDetail = response.getResponse();
			this.activity.phoneButton.setText(this.activity.houseDetail.getSalePhone());
		}
	}

	@Override
	public void onFail(String errorMsg) {
	}

}
