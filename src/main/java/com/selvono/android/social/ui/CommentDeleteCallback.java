package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class CommentDeleteCallback implements Callback {
	final HouseDetailTheOwnersSayActivity activity;

	CommentDeleteCallback(HouseDetailTheOwnersSayActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onSucceed(Object result) {
		// Removes by equality from the dynamic at pageOffset, both stored when the comment was
		// tapped.
		if (activity.pendingComment != null) {
			activity.dynamicList
					.get(activity.pageOffset).getDynamicComments()
					.remove(activity.pendingComment);
			activity.trendsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onFail(String errorMessage) {
		UiUtils.showToastOnUiThread(activity, errorMessage);
	}

}
