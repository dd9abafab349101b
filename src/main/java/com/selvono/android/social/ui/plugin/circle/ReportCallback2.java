/*
 * Shows the outcome of a report request as a toast: a fixed success message, or the message passed
 * to onFail.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class ReportCallback2 implements Callback {
	final DynamicCommentListActivity activity;

	ReportCallback2(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object data) {
		UiUtils.showToastOnUiThread(activity.thisActivity, "举报成功");
	}

	@Override
	public final void onFail(String message) {
		UiUtils.showToastOnUiThread(activity.thisActivity, message);
	}
}
