/*
 * Dismisses the activity's deleteDialog when the dialog button it is attached to is clicked; the
 * dialog argument and button id are ignored.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final DynamicCommentListActivity activity;

	CancelClickListener(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		this.activity.deleteDialog.dismiss();
	}
}
