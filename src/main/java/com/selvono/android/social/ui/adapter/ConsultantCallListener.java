/*
 * Click handler that reads a phone number from the text of the clicked view's tag and passes it to
 * the activity's callPhone.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class ConsultantCallListener implements View.OnClickListener {

	final SeeHouseConsultationActivity activity;
	
	ConsultantCallListener(SeeHouseConsultationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phoneNum = v.getTag().toString();
		activity.callPhone(phoneNum);
	}
}
