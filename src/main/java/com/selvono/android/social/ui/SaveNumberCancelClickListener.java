/*
 * Cancel handler of the registered-number tip. It closes the activity's waitDialog, where
 * SaveNumberCallback stored that tip.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class SaveNumberCancelClickListener implements DialogInterface.OnClickListener {
	final SaveNumberCallback parent;
	
	SaveNumberCancelClickListener(SaveNumberCallback callback) {
		parent = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.waitDialog.dismiss();
	}
}
