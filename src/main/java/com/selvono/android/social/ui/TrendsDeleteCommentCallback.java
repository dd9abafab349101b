/*
 * Callback for the delete-comment request in TrendsTalkActivity. On success it removes
 * activity.currentComment from the dynamic at activity.lastIndex, both set by
 * TrendsCommentClickListener before the request, and redraws the list. On failure it shows the
 * formatted error as a toast on the UI thread.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

/**
 * 删除评论的回调
 */
final class TrendsDeleteCommentCallback implements Callback {
	final TrendsTalkActivity activity;

	TrendsDeleteCommentCallback(TrendsTalkActivity act) {
		activity = act;
	}

	@Override
	public final void onSucceed(Object data) {
		if (activity.currentComment != null) {
			Dynamic dynamic = activity.dynamics.get(activity.lastIndex);
			// List.remove(Object) removes the first element equal to the comment; if none matches,
			// the list is unchanged.
			dynamic.getDynamicComments().remove(activity.currentComment);
			activity.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onFail(String errorInfo) {
		UiUtils.showToastOnUiThread(activity,
				StringHelper.feedbackContent(errorInfo));
	}
}
