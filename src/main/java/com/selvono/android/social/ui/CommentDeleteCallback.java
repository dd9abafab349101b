/*
 * Completes the deletion of a comment in the owners-say list. The constructor snapshots the
 * activity's pendingComment and pageOffset, so it has to be built after CommentClickListener2 sets
 * them and before they change. On success the comment is removed and the list redrawn; on failure
 * a toast shows.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class CommentDeleteCallback implements Callback {
	final HouseDetailTheOwnersSayActivity activity;
	private final Object comment;
	private final int offset;

	CommentDeleteCallback(HouseDetailTheOwnersSayActivity mainactivity) {
		activity = mainactivity;
		comment = mainactivity.pendingComment;
		offset = mainactivity.pageOffset;
	}

	@Override
	public final void onSucceed(Object result) {
		// Removes by equality from the dynamic at pageOffset, both captured when the delete
		// request was made.
		if (comment != null) {
			activity.dynamicList
					.get(offset).getDynamicComments()
					.remove(comment);
			activity.trendsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onFail(String errorMessage) {
		UiUtils.showToastOnUiThread(activity, errorMessage);
	}

}
