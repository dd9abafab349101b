/*
 * Confirms deleting the current dynamic: a new loading dialog replaces the activity's
 * progressDialog reference and is shown, the delete dialog is closed, and rateDynamic is called
 * with the dynamic's ids. The result goes to the activity's supportCallback, which must be set
 * before this runs.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class DeleteDynamicConfirmListener implements DialogInterface.OnClickListener {
	final DynamicCommentListActivity activity;

	DeleteDynamicConfirmListener(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		new LoadingDialog();
		this.activity.progressDialog = LoadingDialog.showWithMessage(
				this.activity.thisActivity, "正在删除中...");
		this.activity.progressDialog.show();
		this.activity.deleteDialog.dismiss();
		ModelManager
				.getInstance()
				.getGroupStore()
				.rateDynamic(
						this.activity.thisActivity,
						this.activity.supportCallback,
						DynamicCommentListActivity.currentDynamic.getKuaiXunId(),
						DynamicCommentListActivity.currentDynamic
								.getTypeId());
	}
}
