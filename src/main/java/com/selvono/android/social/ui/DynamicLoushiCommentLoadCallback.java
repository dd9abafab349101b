/*
 * Handles the answer to a full comment load on the loushi detail screen. On success, a non-null
 * response replaces activity.comments and is handed to the adapter; a null response keeps the old
 * list.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.CommentNewestWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class DynamicLoushiCommentLoadCallback implements Callback {
    final DynamicLoushiDetailActivity activity;

    DynamicLoushiCommentLoadCallback(DynamicLoushiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object data) {
        CommentNewestWrapper rep = (CommentNewestWrapper) data;
        if (rep.getResponse() != null) {
            activity.comments.clear();
            activity.comments.addAll(rep.getResponse());
            activity.commentAdapter.setItems(activity.comments);
        }
        // Runs on every success, even with a null response, so the pull-to-refresh indicator stops
        // and the counts are redrawn.
        activity.listView.onRefreshComplete();
        activity.updateCounts();

    }

    @Override
    public final void onFail(String error) {
        activity.listView.onRefreshComplete();
        UiUtils.showToastOnUiThread(activity, error);
    }
}
