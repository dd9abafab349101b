/*
 * Button handler that only closes its own dialog; the house menu attaches it to the
 * cancel-labelled button of its delete prompt.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DismissDialogListener10 implements DialogInterface.OnClickListener {
	final HouseMenuClickListener menuListener;

	DismissDialogListener10(HouseMenuClickListener houseMenuClickListener) {
		menuListener = houseMenuClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
