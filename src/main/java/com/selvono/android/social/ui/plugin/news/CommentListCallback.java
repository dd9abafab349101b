/*
 * Handles the response for the first page of a news item's comments. It replaces the activity's
 * latest comments with a copy of the response and refills the news comments with at most the first
 * ten of them. It also hides the comment progress bar and sets noMoreData, which
 * LoadMoreScrollListener reads. Whether it also builds the news comment adapter depends on
 * commentListLoaded. That flag lets this response and the InformationLoadCallback one arrive in
 * either order. Both callbacks finish by calling markCommentListLoaded.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CommentListEntity;
import com.selvono.android.social.model.entity.CommentListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.CommentListAdapter2;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class CommentListCallback implements Callback {
    final Information2Activity activity;

    CommentListCallback(Information2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        CommentListWrapper wrapper = (CommentListWrapper) result;

        activity.showContent();
        // Cleared here so that the scroll listener may ask for the next page again.
        activity.loadingMore = false;
        // A fresh list, so pages that CommentPageCallback later appends do not change the
        // response's own list.
        activity.latestComments = new ArrayList<CommentListEntity>(wrapper.getResponse());
        if (activity.newsComments == null) {
            // The list is reused when it already exists, so the adapter built from it keeps the
            // same instance.
            activity.newsComments = new ArrayList<CommentListEntity>();
        } else {
            activity.newsComments.clear();
        }

        // The list was just emptied, so add(i, ...) appends. With 25 comments, items 0 to 9 are
        // copied. With 4, all four are copied.
        for (int i = 0; i < activity.latestComments.size() && i < 10; i++) {
            activity.newsComments.add(i, (CommentListEntity) activity.latestComments.get(i));
        }
        activity.commentProgressBar.setVisibility(View.GONE);
        // Empty shows the empty view and ends paging. A full page adds the input
        // bar footer and allows paging. Anything shorter ends paging.
        if (activity.latestComments.size() == 0) {
            activity.emptyCommentView.setVisibility(View.VISIBLE);
            activity.noMoreData = true;

        } else if (activity.latestComments.size() == UIHelper.defaultPageSize()) {
            activity.commentListView.addFooterView(activity.inputBarView);
            activity.noMoreData = false;
        } else {
            activity.noMoreData = true;
        }
        // commentListLoaded (set when the news came first) decides whether this response builds
        // the adapter. The adapter reads information, so information must be non-null by then.
        if (activity.commentListLoaded) {
            if (activity.newsComments == null
                    || activity.newsComments.size() == 0) {
                // With no comments the news list gets no adapter at all, and the comment footer
                // stays as it was.
                activity.infoListView.setAdapter(null);
            } else {
                activity.newsCommentAdapter = new CommentListAdapter2(activity, activity.commentFooterView,
                        activity.newsComments, activity.information.getShareUrl(), activity.information.getTitle(),
                        activity.information.getImageUrl());
                activity.infoListView.setAdapter(activity.newsCommentAdapter);
                activity.commentListFooter.setVisibility(View.VISIBLE);
            }
            // Shows the latest comments only on this path. When the news arrives second,
            // InformationLoadCallback makes the same call.
            Information2Activity.showLatestComments(activity);
        }
        Information2Activity.markCommentListLoaded(activity);
    }

    @Override
    public final void onFail(String message) {
        // A failure shows the message only. The loading flags and the progress bar are not
        // touched.
        Toast.makeText(activity.getApplicationContext(),
                message, Toast.LENGTH_SHORT).show();
    }
}
