/*
 * Click handler that takes the clicked view's tag as text and asks the activity to call that
 * number; the tag must be non-null.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class CallPhoneListener implements View.OnClickListener {
	final SeeHouseConsultationActivity activity;
	
	CallPhoneListener(SeeHouseConsultationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String phone = v.getTag().toString();
		activity.callPhone(phone);

	}
}
