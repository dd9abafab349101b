/*
 * On a successful delete, removes the comment stored on the activity from the post at the
 * activity's stored page index and redraws the list; a failure only shows a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class CommentDeleteCallback3 implements Callback {
	final HouseDetail2Activity activity;

	CommentDeleteCallback3(HouseDetail2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object result) {
		// Relies on activity.comment and activity.pageIndex being set before the request; a null
		// comment leaves the list unchanged.
		if (activity.comment != null) {
			activity.forumList.get(activity.pageIndex).getDynamicComments().remove(activity.comment);
			activity.forumAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onFail(String error) {
		UiUtils.showToast(activity, error);
	}
}
