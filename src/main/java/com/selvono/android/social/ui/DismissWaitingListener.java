/*
 * A dialog click handler that ignores its arguments and dismisses whatever dialog the activity
 * currently holds in its dialog field.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DismissWaitingListener implements
		android.content.DialogInterface.OnClickListener {
	final EsfRegPhoneActivity activity;

	DismissWaitingListener(EsfRegPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// 关闭对话框
		activity.dialog.dismiss();
	}
}
