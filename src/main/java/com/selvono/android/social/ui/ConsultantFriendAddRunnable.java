/*
 * When run, asks the message store to load the house detail for the activity's loupanId, with the
 * activity's houseCallback receiving the result.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;

final class ConsultantFriendAddRunnable implements Runnable {
	final PropertyConsultantInfoActivity activity;
	ConsultantFriendAddRunnable (PropertyConsultantInfoActivity _activity) {
		this.activity = _activity;
	}
	@Override
	public void run() {
		ModelManager.getInstance().getMessageStore().loadHouseDetail(this.activity.activity, this.activity.houseCallback, this.activity.loupanId);
	}
}
