/*
 * Handles the result of deleting the dynamic. On success it closes the progress dialog, sets
 * dataChanged and isDeleted, and leaves the screen through onBackPressed. On failure it closes the
 * dialog and shows the message.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class DeleteCallback implements Callback {
	final DynamicCommentListActivity activity;

	DeleteCallback(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object data) {
		activity.progressDialog.cancel();
		DynamicCommentListActivity.dataChanged = true;
		activity.isDeleted = true;
		activity.onBackPressed();
	}

	@Override
	public final void onFail(String message) {
		activity.progressDialog.cancel();
		UiUtils.showToastOnUiThread(activity.thisActivity, message);
	}
}
