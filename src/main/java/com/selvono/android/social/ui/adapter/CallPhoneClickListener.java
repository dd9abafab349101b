/*
 * Dialog button handler that calls the phone number it was built with, using the host adapter's
 * activity, and then closes the dialog.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

import com.selvono.android.social.ui.utils.UIHelper;

final class CallPhoneClickListener implements DialogInterface.OnClickListener {
	final ConsultantCardAdapter host;
	private final String phone;

	CallPhoneClickListener(ConsultantCardAdapter host, String phone) {
		this.host = host;
		this.phone = phone;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UIHelper.callPhone(host.activity, this.phone);
		dialog.dismiss();
	}
}
