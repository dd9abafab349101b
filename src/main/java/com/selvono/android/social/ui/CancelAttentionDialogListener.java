/*
 * Confirms an unfollow. It dismisses the dialog, shows loading and sets attentionPending before
 * calling cancelAttention, so the flag is already set by the time CancelAttentionCallback clears
 * it.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

class CancelAttentionDialogListener implements android.content.DialogInterface.OnClickListener {
	HouseDetail3Activity activity;
	CancelAttentionDialogListener(HouseDetail3Activity ac) {
		activity = ac;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.showLoading();
		activity.attentionPending = true;
		activity.attentionService.cancelAttention(activity, new CancelAttentionCallback(this), activity.houseDetail.getLoupanId());
	}

}
