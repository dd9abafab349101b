/*
 * Handles a further page of comments on the loushi detail screen. Unlike the full load, a non-null
 * response is appended after the comments already held instead of replacing them. The refresh
 * indicator stops and the counts are redrawn on every success; a failure also stops the indicator
 * before showing the toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.CommentNewestWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class DynamicLoushiMoreCommentsCallback implements Callback {
    final DynamicLoushiDetailActivity activity;

    DynamicLoushiMoreCommentsCallback(DynamicLoushiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object data) {
        CommentNewestWrapper rep = (CommentNewestWrapper) data;
        if (rep.getResponse() != null) {
            activity.comments.addAll(rep.getResponse());
            activity.commentAdapter.setItems(activity.comments);
        }
        activity.listView.onRefreshComplete();
        activity.updateCounts();
    }

    @Override
    public final void onFail(String error) {
        activity.listView.onRefreshComplete();
        UiUtils.showToastOnUiThread(activity, error);
    }
}
