/*
 * OK handler of the error tip built by SaveNumberCallback. It closes the activity's tipDialog,
 * where that tip was stored.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class SaveNumberDismissClickListener implements DialogInterface.OnClickListener {
	final SaveNumberCallback parent;
	
	SaveNumberDismissClickListener(SaveNumberCallback callback) {
		parent = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.tipDialog.dismiss();
	}
}
