/*
 * Handles the reply to a comment report: success shows a message and marks the comment reported,
 * and failure shows the error as a toast.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.model.entity.CommentListEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class ReportCallback implements Callback {

	ReportCallback(final ReportClickListener parent, final CommentListEntity entity) {
		this.parent = parent;
		this.entity = entity;
	}

	final ReportClickListener	parent;

	private final CommentListEntity	entity;

	@Override
	public final void onSucceed(final Object result) {
		MessageDialogs.showMessage(parent.owner.owner.activity, "举报成功");
		// Only the entity's flag changes; no notifyDataSetChanged is called here.
		entity.setIsReport(true);
	}

	@Override
	public final void onFail(final String errMsg) {
		Toast.makeText(parent.owner.owner.activity.getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
	}
}
