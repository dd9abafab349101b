/*
 * Receives the circle districts. On success it stores them on the activity and shows them through
 * a new DistrictAdapter; on failure it toasts the message on the UI thread.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.entity.CircleDistrictWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Fills the district list of CircleDistrictActivity.
 */
final class DistrictLoadCallback implements Callback {
	final CircleDistrictActivity activity;

	DistrictLoadCallback(CircleDistrictActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(Object result) {
		// The raw Callback hands over an Object, so any result that is not a CircleDistrictWrapper
		// throws ClassCastException here.
		CircleDistrictWrapper wrapper = (CircleDistrictWrapper) result;
		activity.districts = wrapper.getResponse();
		activity.districtAdapter = new DistrictAdapter(activity, activity.districts);
		activity.districtList.setAdapter(activity.districtAdapter);
	}

	@Override
	public void onFail(String message) {
		UiUtils.showToastOnUiThread(activity, message);
	}
}
