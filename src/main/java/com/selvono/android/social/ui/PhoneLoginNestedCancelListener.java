/*
 * Cancel button of the [code=1000101] dialog built by PhoneLoginResultCallback; it dismisses that
 * dialog through the activity's noticeDialog field.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneLoginNestedCancelListener implements DialogInterface.OnClickListener {
	final PhoneLoginResultCallback parent;
	PhoneLoginNestedCancelListener (PhoneLoginResultCallback _parent) {
		this.parent = _parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.parent.parent.activity.noticeDialog.dismiss();
	}

}
