/*
 * Cancel handler for the comment delete dialog: it dismisses the adapter's confirmDialog, reached
 * through the owning DeleteClickListener, and does nothing else.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
	final DeleteClickListener parent;

	DeleteCancelListener(DeleteClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		this.parent.adapter.confirmDialog.dismiss();
	}
}
