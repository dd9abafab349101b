/*
 * Opens the delete confirmation for one comment row after a login check; a logged-out user is
 * redirected and sees no dialog. The built dialog is stored in the adapter's confirmDialog so the
 * button listeners can dismiss it.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class DeleteClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	private final CommentListAdapter.CommentViewHolder holder;

	DeleteClickListener(CommentListAdapter adapter,
			CommentListAdapter.CommentViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	public final void onClick(View view) {
		if (!UiUtils.redirectIfNotLoggedIn(this.adapter.activity)) {
			this.adapter.confirmDialog = new AlertDialogBuilder(this.adapter.activity)
					.setTitle("提示")
					.setMessage("确定删除？")
					.setPositiveButton("取消",
							new DeleteCancelListener(this))
					.setNegativeButton(
							"确定",
							new DeleteConfirmListener(this,
									this.holder)).create();
			this.adapter.confirmDialog.show();
		}
	}
}
