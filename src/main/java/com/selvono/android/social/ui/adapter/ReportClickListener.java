/*
 * Tap handler for the report item of a comment popup. It closes the popup and sends users who are
 * not logged in away through UiUtils. Otherwise it reports the comment, with ReportCallback
 * receiving the reply.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.selvono.android.social.model.entity.CommentListEntity;
import com.selvono.android.social.model.util.UiUtils;

final class ReportClickListener implements OnClickListener {
	ReportClickListener(final CommentPopupListener owner, final PopupWindow popupWindow, final CommentListEntity entity) {
		this.owner = owner;
		this.popupWindow = popupWindow;
		this.entity = entity;
	}

	final CommentPopupListener	owner;

	private final PopupWindow		popupWindow;

	private final CommentListEntity	entity;

	@Override
	public final void onClick(final View v) {
		popupWindow.dismiss();
		// When redirectIfNotLoggedIn returns true, the report is not sent and the view stays
		// enabled.
		if (UiUtils.redirectIfNotLoggedIn(owner.owner.activity)) {
			return;
		}
		// The item is disabled before the request so a second tap cannot send it again; nothing in
		// this handler or its callback enables it again.
		v.setEnabled(false);
		// The numeric id is turned into a string by concatenation because reportComment takes it
		// as text.
		owner.owner.commentProvider.reportComment(owner.owner.activity, new ReportCallback(this, entity), entity.getId() + "");
	}
}
