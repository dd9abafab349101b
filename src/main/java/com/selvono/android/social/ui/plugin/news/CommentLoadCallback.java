/*
 * Handles each further page of comments for InformationActivity. Success clears loadingMore so the
 * scroll listener can ask again, switches the two share popup views by whether the page was full,
 * sets firstLoad to match, appends the comments and notifies the adapter. Failure only clears
 * loadingMore and shows the message in a toast.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CommentListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class CommentLoadCallback implements Callback {
    final InformationActivity activity;

    CommentLoadCallback(InformationActivity informationActivity) {
        activity = informationActivity;
    }

    @Override
    public final void onSucceed(Object object) {
        CommentListWrapper wrapper = (CommentListWrapper) object;
        activity.loadingMore = false;
        
        // When a short page sets firstLoad to true, LoadMoreScrollListener2 stops requesting
        // further pages.
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            activity.sharePopupLeft.setVisibility(View.VISIBLE);
            activity.sharePopupRight.setVisibility(View.GONE);
            activity.firstLoad = false;
        } else {
            activity.sharePopupLeft.setVisibility(View.GONE);
            activity.sharePopupRight.setVisibility(View.VISIBLE);
            activity.firstLoad = true;
        }
        activity.comments.addAll(wrapper.getResponse());
        activity.commentAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFail(String msg) {
        activity.loadingMore = false;
        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
