/*
 * Reply handler for the group-chat report, and both outcomes first close progressDialog. Success
 * shows an alert with the complaint tip and an OK button. Failure shows a long toast with fixed
 * text.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class ReportCallback implements Callback {
	final ReportGroupChatActivity activity;

	ReportCallback(ReportGroupChatActivity reportGroupChatActivity) {
		activity = reportGroupChatActivity;
	}

	@Override
	public final void onSucceed(Object result) {
		activity.progressDialog.dismiss();
		// The alert is not stored on the activity; ReportDismissListener closes it through the
		// click's dialog argument.
		new AlertDialogBuilder(activity).setMessage(R.string.tips_complaint).setNegativeButton(R.string.ok, new ReportDismissListener(this)).create().show();
	}

	@Override
	public final void onFail(String result) {
		activity.progressDialog.dismiss();
		Toast.makeText(activity.getApplicationContext(), "投诉失败", Toast.LENGTH_LONG).show();
	}
}
