/*
 * Relays a click on the dialog's negative button to the builder's negative listener, passing the
 * dialog and -2, the value of DialogInterface.BUTTON_NEGATIVE.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

final class NegativeButtonListener implements View.OnClickListener {
	final AlertDialogBuilder builder;
	private final MessageDialog dialog;

	NegativeButtonListener(AlertDialogBuilder builder, MessageDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		this.builder.negativeListener.onClick(this.dialog, -2);
	}
}
