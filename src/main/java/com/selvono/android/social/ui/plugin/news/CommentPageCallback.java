/*
 * Appends one more page of comments to the latest comment list and refreshes its adapter. A page
 * exactly as long as the default page size means more may follow. In that case paging stays on and
 * the input bar's left view and the reply bar are shown. A shorter page ends paging and shows the
 * right view and the reply panel instead. With a page size of 10, a page of 10 keeps paging and a
 * page of 7 ends it.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CommentListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class CommentPageCallback implements Callback {
    CommentPageCallback(Information2Activity activity){
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        CommentListWrapper wrapper = (CommentListWrapper) result;
        // Cleared on both success and failure, so the scroll listener can send a new request.
        activity.loadingMore = false;
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            activity.inputBarLeftView.setVisibility(View.VISIBLE);
            activity.inputBarRightView.setVisibility(View.GONE);

            activity.replyBarView.setVisibility(View.VISIBLE);
            activity.replyPanelView.setVisibility(View.GONE);
            activity.noMoreData = false;
        } else {
            activity.inputBarLeftView.setVisibility(View.GONE);
            activity.inputBarRightView.setVisibility(View.VISIBLE);

            activity.replyBarView.setVisibility(View.GONE);
            activity.replyPanelView.setVisibility(View.VISIBLE);
            activity.noMoreData = true;
        }

        // latestComments must already exist; CommentListCallback creates it from the first page.
        activity.latestComments.addAll(wrapper.getResponse());
        activity.latestCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFail(String message) {
        activity.loadingMore = false;
        Toast.makeText(activity.getApplicationContext(), message,
                Toast.LENGTH_SHORT).show();
    }

    final Information2Activity activity;
}
