/*
 * Closes the owner's delete confirmation dialog and does nothing else when its button is pressed.
 */
package com.selvono.android.social.ui.fragment;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {

	final FragmentCircleOwner owner;

	DismissDialogListener3(FragmentCircleOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.deleteDialog.dismiss();
	}
}
