/*
 * Handles the first-page comment load for the detail screen. A non-null result replaces the
 * contents of the shared static comment list, the adapter is created and attached to pullListView
 * on first use, and the items are pushed to it. Both outcomes end the pull-to-refresh state;
 * success also refreshes the counts, and failure shows a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.CommentNewestWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.CommentListAdapter3;

final class CommentLoadCallback implements Callback
{
    final DynamicNewestDetailActivity activity;

    CommentLoadCallback(DynamicNewestDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object response)
    {
        CommentNewestWrapper wrapper = (CommentNewestWrapper) response;
        if (wrapper.getResponse() != null)
        {
            // Clearing then adding keeps the same list object, which is also the one handed to the
            // adapter, instead of swapping in a new list.
            DynamicNewestDetailActivity.dynamicNewest.getNewestDynamicComments().clear();
            DynamicNewestDetailActivity.dynamicNewest.getNewestDynamicComments().addAll(
                    wrapper.getResponse());

            // The adapter is built only once; later loads only call setItems on it.
            if (this.activity.commentAdapter == null)
            {
                if (DynamicNewestDetailActivity.dynamicNewest != null)
                {
                    try
                    {
                        DynamicNewestDetailActivity.dynamicNewest.getSupportNum();
                    }
                    catch (Exception e)
                    {
                    }
                }

                DynamicNewestDetailActivity.dynamicNewest
                        .getNewestDynamicComments()
                        .size();
                // Its row listener wraps this callback, so row taps reach the activity through
                // CommentItemClickListener2.
                this.activity.commentAdapter = new CommentListAdapter3(this.activity.activity,
                        DynamicNewestDetailActivity.dynamicNewest
                        .getNewestDynamicComments(),
                        new CommentItemClickListener2(this));
                this.activity.pullListView.setAdapter(this.activity.commentAdapter);
            }

            this.activity.commentAdapter.setItems(DynamicNewestDetailActivity.dynamicNewest
                    .getNewestDynamicComments());
        }

        // Ends the refresh spinner even when the response carried no list.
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
