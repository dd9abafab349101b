/*
 * OK button of the alert shown by ReportCallback.onSucceed; it dismisses that alert only.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class ReportDismissListener implements DialogInterface.OnClickListener {
	final ReportCallback parent;

	ReportDismissListener(ReportCallback reportCallback) {
		parent = reportCallback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
