/*
 * Confirm button of PhoneLoginCallback's error-message dialog, closing it through the activity's
 * loadingDialog field where it was stored.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneLoginOkClickListener implements
		DialogInterface.OnClickListener {
	final PhoneLoginCallback parent;
	PhoneLoginOkClickListener (PhoneLoginCallback _parent) {
		this.parent = _parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.parent.activity.loadingDialog.dismiss();
	}
}
