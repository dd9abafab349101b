/*
 * On success removes activity.currentComment from the comments of the dynamic at
 * activity.pageIndex, both set by NearbyCommentClickListener before the delete menu opened, and
 * refreshes the adapter. Failure only shows a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.List;

final class NearbyDeleteCommentCallback implements Callback {
	final NearbyActivity activity;
	NearbyDeleteCommentCallback(final NearbyActivity activity) {
		 this.activity = activity;
	}
	
	 @Override
	 public final void onSucceed(final Object result) {
		// A null current comment leaves the list unchanged.
		if (activity.currentComment != null) {
			List<Comment> comments = activity.dynamics.get(activity.pageIndex).getDynamicComments();
			comments.remove(activity.currentComment);
			activity.dynamicAdapter.notifyDataSetChanged();
		}
	}

	 @Override
	 public final void onFail(final String msg) {
		UiUtils.showToastOnUiThread(this.activity, msg);
	}
}
