/*
 * Cancel handler for the choose-favorite dialog: it only dismisses the dialog, so no result is set
 * and the activity stays open.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
	final FavoritesItemClickListener item;

	DismissDialogListener2(FavoritesItemClickListener listener) {
		this.item = listener;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
