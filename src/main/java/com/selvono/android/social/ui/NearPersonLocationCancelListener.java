/*
 * Button listener that only dismisses the dialog stored on NearPersonLocationHintActivity; no
 * location is stored and no screen is opened.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class NearPersonLocationCancelListener implements DialogInterface.OnClickListener {
	final NearPersonLocationHintActivity activity;
	NearPersonLocationCancelListener(final NearPersonLocationHintActivity activity) {
		this.activity = activity;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
		this.activity.dialog.dismiss();
	}
}
