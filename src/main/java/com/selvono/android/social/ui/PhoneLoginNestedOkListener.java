/*
 * Confirm button of the error dialog built by PhoneLoginResultCallback; it dismisses the dialog
 * held in the activity's confirmDialog field.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneLoginNestedOkListener implements DialogInterface.OnClickListener {
	final PhoneLoginResultCallback parent;
	PhoneLoginNestedOkListener (PhoneLoginResultCallback _parent) {
		this.parent = _parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.parent.parent.activity.confirmDialog.dismiss();
	}
}
