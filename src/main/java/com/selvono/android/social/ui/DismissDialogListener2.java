/*
 * Dialog button handler that only dismisses the dialog; its HouseDetail3Activity reference goes
 * unused.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

class DismissDialogListener2 implements android.content.DialogInterface.OnClickListener {
	HouseDetail3Activity activity;
	DismissDialogListener2(HouseDetail3Activity ac) {
		activity = ac;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
