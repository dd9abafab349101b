/*
 * Appends a further page of comments to the end of the shared list and pushes the list to the
 * existing adapter. Both outcomes end the pull-to-refresh state. Unlike the first-page load, this
 * callback never creates the adapter, so commentAdapter must already exist when a page arrives.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.CommentNewestWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class CommentLoadMoreCallback implements Callback
{

    final DynamicNewestDetailActivity activity;

    CommentLoadMoreCallback(DynamicNewestDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object response)
    {
        CommentNewestWrapper wrapper = (CommentNewestWrapper) response;
        if (wrapper.getResponse() != null)
        {
            DynamicNewestDetailActivity.dynamicNewest.getNewestDynamicComments().addAll(
                    wrapper.getResponse());
            this.activity.commentAdapter
                    .setItems(DynamicNewestDetailActivity.dynamicNewest.getNewestDynamicComments());
        }

        // A page with no list still ends the refresh.
        this.activity.pullListView.onRefreshComplete();

        this.activity.refreshCounts();
    }

    @Override
    public final void onFail(String message)
    {
        this.activity.pullListView.onRefreshComplete();
        UiUtils.showToastOnUiThread(this.activity.activity, message);
    }
}
