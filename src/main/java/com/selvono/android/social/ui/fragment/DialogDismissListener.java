package com.selvono.android.social.ui.fragment;

import android.content.DialogInterface;

/**
 * "以后再说" on a pushed news item: only closes the dialog.
 */
final class DialogDismissListener implements DialogInterface.OnClickListener {
	final FragmentNavMessage.MessageUpdateReceiver parent;

	DialogDismissListener(FragmentNavMessage.MessageUpdateReceiver parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
