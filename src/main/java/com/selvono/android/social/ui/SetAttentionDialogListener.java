/*
 * Dialog button that marks houseDetail as followed locally and then dismisses. It makes no request
 * and leaves both the icon and attentionPending unchanged.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

class SetAttentionDialogListener implements android.content.DialogInterface.OnClickListener {
	HouseDetail3Activity activity;
	SetAttentionDialogListener(HouseDetail3Activity ac) {
		activity = ac;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.houseDetail.setIsAttention(true);
		dialog.dismiss();
	}

}
