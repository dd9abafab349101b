/*
 * Opens the detail screen for the consultant whose cell was tapped, looking the consultant up in
 * the activity's consultants list by position.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.PropertyConsultant;

final class ConsultantItemClickListener implements AdapterView.OnItemClickListener {

	final RadarFindingHouseDetailActivity activity;
	
	ConsultantItemClickListener(RadarFindingHouseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes consultants directly, because the grid adapter is built from that
		// same list.
		PropertyConsultant consultant = activity.consultants.get(position);
		PropertyConsultantInfoActivity.launch(
				activity,
				consultant.getUserDetail(),
				consultant.getLoupanName(), 
				0);
	}
}
