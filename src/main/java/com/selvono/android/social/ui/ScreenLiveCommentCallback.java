/*
 * Appends a page of comments to the live screen's comment list and switches the popup panels based
 * on whether the page was full. A full page shows the first panel and the second header and turns
 * auto-scroll off. A shorter page shows the second panel and footer and turns auto-scroll on. Both
 * success and failure clear the loading flag.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CommentListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class ScreenLiveCommentCallback implements Callback {

    final ActivityScreenLive2 activity;

    ScreenLiveCommentCallback(ActivityScreenLive2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        CommentListWrapper wrapper = (CommentListWrapper) result;

        this.activity.isLoading = false;

        // For example, with a page size of 10, ten comments count as full while nine or zero do
        // not.
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            this.activity.popupFirstPanel.setVisibility(View.VISIBLE);
            this.activity.popupSecondPanel.setVisibility(View.GONE);
            this.activity.popupSecondHeader.setVisibility(View.VISIBLE);
            this.activity.popupSecondFooter.setVisibility(View.GONE);
            this.activity.autoScroll = false;
        } else {
            this.activity.popupFirstPanel.setVisibility(View.GONE);
            this.activity.popupSecondPanel.setVisibility(View.VISIBLE);
            this.activity.popupSecondHeader.setVisibility(View.GONE);
            this.activity.popupSecondFooter.setVisibility(View.VISIBLE);
            this.activity.autoScroll = true;
        }

        // Comments are appended rather than replaced, so earlier pages stay in the list.
        this.activity.commentList.addAll(wrapper.getResponse());
        this.activity.commentAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFail(String message) {
        this.activity.isLoading = false;
        Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
