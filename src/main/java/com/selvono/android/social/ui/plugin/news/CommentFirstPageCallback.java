/*
 * Handles the first page of comments for InformationActivity. Success hides the web container if
 * there is one, copies the response into a new comments list and hides the list spinner. It then
 * either shows the empty view, or sets firstLoad from the page size, adds the footer when the page
 * is full and builds the comment adapter. Failure hides the container and shows the message in a
 * toast.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CommentListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class CommentFirstPageCallback implements Callback {
    final InformationActivity activity;

    CommentFirstPageCallback(InformationActivity informationActivity) {
        activity = informationActivity;
    }

    @Override
    public final void onSucceed(Object object) {
        CommentListWrapper wrapper = (CommentListWrapper) object;
        
        if (activity.webContainer != null) {
            activity.webContainer.setVisibility(View.GONE);
        }
        // A copy is made, so later appends by CommentLoadCallback change this list and not the
        // wrapper's list.
        activity.comments = new ArrayList<>(wrapper.getResponse());
        activity.listProgress.setVisibility(View.GONE);

        if (activity.comments.size() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            // On a full page firstLoad becomes false, which lets LoadMoreScrollListener2 ask for
            // more pages; a shorter page sets it to true and stops those requests.
            if (activity.comments.size() == UIHelper.defaultPageSize()) {
                activity.commentList.addFooterView(activity.sharePopupView);
                activity.firstLoad = false;
            } else {
                activity.firstLoad = true;
            }
            InformationActivity.setupCommentAdapter(activity);
        }
    }

    @Override
    public final void onFail(String msg) {
        if (activity.webContainer != null) {
            activity.webContainer.setVisibility(View.GONE);
        }
        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
