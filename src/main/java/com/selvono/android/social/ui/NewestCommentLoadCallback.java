/*
 * Receives the result of a comment load for the detail screen and appends it to the comments of
 * the shared static dynamic. It then refreshes the adapter, ends the pull state and updates the
 * counts. On failure it ends the pull state and shows the message.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.CommentNewestWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class NewestCommentLoadCallback implements Callback {
	final NewestDynamicDetailActivity activity;

	NewestCommentLoadCallback(NewestDynamicDetailActivity newestDynamicDetailActivity) {
		activity = newestDynamicDetailActivity;
	}

	/**
	 * Handle newest comment loading succeed callback. 
	 * Append the loaded comments to the dynamic and refresh the comment list.
	 */
	@Override
	public void onSucceed(Object response) {
		CommentNewestWrapper commentWrapper = (CommentNewestWrapper) response;
		// A null response adds nothing, but the refresh state still ends and the counts are still
		// redrawn. The comment list itself must already be non-null for addAll.
		if (commentWrapper.getResponse() != null) {
			NewestDynamicDetailActivity.dynamicNewest.getNewestDynamicComments().addAll(commentWrapper.getResponse());

			activity.commentListAdapter.setItems(NewestDynamicDetailActivity.dynamicNewest
					.getNewestDynamicComments());
		}
		activity.listView.onRefreshComplete();
		
		activity.updateCountViews();
	}

	/**
	 * Handle newest comment failing callback.
	 */
	@Override
	public void onFail(String msg) {
		activity.listView.onRefreshComplete();
		UiUtils.showToastOnUiThread(activity.activity, msg);
	}
}
