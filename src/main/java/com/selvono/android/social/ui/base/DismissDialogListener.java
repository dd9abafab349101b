/*
 * Dismisses the dialog on a click from any of its buttons.
 */
package com.selvono.android.social.ui.base;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	
	DismissDialogListener() {
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
