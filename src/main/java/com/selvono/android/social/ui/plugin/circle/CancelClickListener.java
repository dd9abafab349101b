package com.selvono.android.social.ui.plugin.circle;

import android.content.DialogInterface;

/**
 * Only dismisses the delete dialog; nothing is sent.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	final DynamicCommentListActivity activity;

	CancelClickListener(DynamicCommentListActivity paramDynamicCommentListActivity) {
		this.activity = paramDynamicCommentListActivity;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		this.activity.deleteDialog.dismiss();
	}
}
