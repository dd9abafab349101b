/*
 * Dismisses the dialog whose button was clicked, whatever the button; the stored activity is not
 * used by the click.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

/**
 * Simple listener that dismisses the clicked dialog.
 */
final class CommentDialogDismissListener implements DialogInterface.OnClickListener {

	final NewestDynamicDetailActivity activity;

	CommentDialogDismissListener(NewestDynamicDetailActivity newestDynamicDetailActivity) {
		activity = newestDynamicDetailActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
