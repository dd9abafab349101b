package com.selvono.android.social.ui;

import android.widget.Toast;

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
		new AlertDialogBuilder(activity).setMessage(2131427545).setNegativeButton(2131427431, new ReportDismissListener(this)).create().show();
	}

	@Override
	public final void onFail(String result) {
		activity.progressDialog.dismiss();
		Toast.makeText(activity.getApplicationContext(), "投诉失败", Toast.LENGTH_LONG).show();
	}
}
