/*
 * Shows the broker hint for the radar screen. A reply with at least one consultant stores that
 * count in searchRadius, and the hint string is then always shown formatted with searchRadius.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;

final class RadarConsultantCallback implements Callback {

	RadarConsultantCallback(EsfRadarFindHouseDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object result) {
		PropertyConsultantWrapper wrapper = (PropertyConsultantWrapper) result;
		// A null or empty reply leaves searchRadius at its previous value, which the hint still
		// displays.
		if (wrapper != null && wrapper.getResponse().size() > 0) {
			activity.searchRadius = wrapper.getResponse().size();
		}
		activity.hintView.setVisibility(View.VISIBLE);
		activity.hintView.setText(activity.getResources().getString(
				R.string.esf_radar_broker_hint, new Object[] { Integer
						.valueOf(activity.searchRadius) }));
	}

	@Override
	public final void onFail(String message) {
	}

	final EsfRadarFindHouseDetailActivity activity;
}
