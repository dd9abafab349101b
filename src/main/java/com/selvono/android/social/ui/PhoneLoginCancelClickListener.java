/*
 * Cancel button of PhoneLoginCallback's [code=1000101] dialog; it dismisses that dialog through
 * the activity's noticeDialog field.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneLoginCancelClickListener implements DialogInterface.OnClickListener {
	final PhoneLoginCallback parent;
	PhoneLoginCancelClickListener (PhoneLoginCallback _parent) {
		this.parent = _parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.parent.activity.noticeDialog.dismiss();
	}

}
