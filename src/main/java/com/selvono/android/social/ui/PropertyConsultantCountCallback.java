/*
 * Shows a hint with the number of consultants found, taking the count from the response size of a
 * successful lookup.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;

final class PropertyConsultantCountCallback implements Callback {

	final RadarFindHouseDetailActivity activity;
	
	PropertyConsultantCountCallback(RadarFindHouseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSucceed(Object result) {
		PropertyConsultantWrapper wrapper = (PropertyConsultantWrapper) result;
		if (wrapper != null) {
			if (wrapper.getResponse().size() > 0) {
				// A null or empty result keeps the previous tradeIndex, so the hint then shows the
				// old count.
				activity.tradeIndex = wrapper.getResponse().size();
			}
		}
		// The hint is made visible on every success, including empty ones.
		activity.hintView.setVisibility(View.VISIBLE);
		String typeName = activity.getResources().getString(R.string.radar_find_consultant_format, activity.tradeIndex);
		activity.hintView.setText(typeName);
	}
	
	@Override 
	public void onFail(String code) {
	}
}
