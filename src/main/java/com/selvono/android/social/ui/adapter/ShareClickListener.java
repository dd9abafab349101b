/*
 * Closes the comment popup, then stops if UiUtils.redirectIfNotLoggedIn returns true. Otherwise it
 * starts ShareCommentActivity with the comment and the adapter's project name, id and type,
 * reached through owner.owner.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.widget.PopupWindow;

import com.selvono.android.social.model.entity.CommentListEntity;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.ShareCommentActivity;

final class ShareClickListener implements View.OnClickListener {
	final CommentPopupListener owner;
	private final PopupWindow popupWindow;
	private final CommentListEntity comment;

	ShareClickListener(CommentPopupListener owner, PopupWindow popupWindow,
			CommentListEntity comment) {
		this.owner = owner;
		this.popupWindow = popupWindow;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		// Dismissal comes first so the popup closes even when the login check returns early.
		this.popupWindow.dismiss();
		if (UiUtils.redirectIfNotLoggedIn(this.owner.owner.activity)) {
			return;
		}

		ShareCommentActivity.start(this.owner.owner.activity, this.comment,
				this.owner.owner.projectName, this.owner.owner.projectId,
				this.owner.owner.projectType);
	}
}
