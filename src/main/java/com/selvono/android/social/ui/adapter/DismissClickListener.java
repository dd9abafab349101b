/*
 * Dialog button handler whose only action is to close the dialog it is attached to.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final ConsultantCardAdapter host;

	DismissClickListener(ConsultantCardAdapter host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
