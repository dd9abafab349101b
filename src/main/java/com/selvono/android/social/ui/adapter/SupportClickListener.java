/*
 * Closes the comment popup and stops if UiUtils.redirectIfNotLoggedIn returns true. Otherwise it
 * calls CommentListAdapter2.requestSupport, which sends nothing for an already supported comment.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.widget.PopupWindow;

import com.selvono.android.social.model.entity.CommentListEntity;
import com.selvono.android.social.model.util.UiUtils;

final class SupportClickListener implements View.OnClickListener {
	final CommentPopupListener owner;
	private final PopupWindow popupWindow;
	private final CommentViewHolder holder;
	private final CommentListEntity comment;

	SupportClickListener(CommentPopupListener owner, PopupWindow popupWindow,
			CommentViewHolder holder, CommentListEntity comment) {
		this.owner = owner;
		this.popupWindow = popupWindow;
		this.holder = holder;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		this.popupWindow.dismiss();
		if (UiUtils.redirectIfNotLoggedIn(this.owner.owner.activity)) {
			return;
		}

		// The row's hotIcon is passed as the view the support callback receives, not the popup
		// button that was clicked.
		CommentListAdapter2.requestSupport(this.owner.owner,
				this.holder.hotIcon, this.comment);
	}
}
