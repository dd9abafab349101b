/*
 * Cancel button for the failure alert built by NearPersonGreetingsCallback; it dismisses the
 * dialog stored on the callback's activity.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class NearPersonGreetingsDialogListener implements DialogInterface.OnClickListener {
	final NearPersonGreetingsCallback owner;
	NearPersonGreetingsDialogListener(NearPersonGreetingsCallback callback) {
		this.owner = callback;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
		 this.owner.activity.dialog.dismiss();
	}
}
