/*
 * Shows the outcome of a dynamic report as a toast on the UI thread: the failure message on
 * failure and a fixed success text on success.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class ReportCallback implements Callback {
	final DynamicCommentListActivity activity;

	ReportCallback(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	public final void onFail(String msg) {
		UiUtils.showToastOnUiThread(
				this.activity.thisActivity, msg);
	}

	public final void onSucceed(Object result) {
		UiUtils.showToastOnUiThread(
				this.activity.thisActivity, "举报成功");
	}
}
