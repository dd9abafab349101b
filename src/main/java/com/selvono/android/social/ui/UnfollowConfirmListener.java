/*
 * Confirm handler of the unfollow dialog. It closes the dialog, shows loading, marks
 * attentionPending and asks loupanService to cancel attention for the current house;
 * UnfollowCallback later clears the pending state.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class UnfollowConfirmListener implements DialogInterface.OnClickListener {

	final HouseDetail2Activity activity;
	
	UnfollowConfirmListener(HouseDetail2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showLoading();
        activity.attentionPending = true;
        activity.loupanService.cancelAttention(activity, new UnfollowCallback(this), activity.houseDetail.getLoupanId());
    }

}
