/*
 * Closes the dialog it is attached to on any button press and does nothing more.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {
	final DynamicListAdapter3 parent;

	DismissDialogListener3(DynamicListAdapter3 dynamicListAdapter3) {
		this.parent = dynamicListAdapter3;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
