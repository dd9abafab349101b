/*
 * Ends a comment delete for CommentListAdapter: both outcomes cancel its progress dialog, and
 * success also refreshes the list and lowers the activity's comment count.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.face.Callback;

final class AdapterDeleteCallback implements Callback {
	final CommentListAdapter adapter;

	AdapterDeleteCallback(CommentListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onFail(String msg) {
		this.adapter.progressDialog.cancel();
	}

	public final void onSucceed(Object result) {
		this.adapter.progressDialog.cancel();
		// The index comes from position, which getView overwrites with each row it binds.
		this.adapter.comments.remove(this.adapter.position);
		this.adapter.notifyDataSetChanged();
		DynamicCommentListActivity.decrementCommentCount();
	}
}
