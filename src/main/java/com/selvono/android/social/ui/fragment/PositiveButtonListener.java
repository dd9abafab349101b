/*
 * Relays a click on the dialog's positive button to the builder's positive listener, passing the
 * dialog and -1, the value of DialogInterface.BUTTON_POSITIVE.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

final class PositiveButtonListener implements View.OnClickListener {
	final AlertDialogBuilder builder;
	private final MessageDialog dialog;

	PositiveButtonListener(AlertDialogBuilder builder, MessageDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		this.builder.positiveListener.onClick(this.dialog, -1);
	}
}
