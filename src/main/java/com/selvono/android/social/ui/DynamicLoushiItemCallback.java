/*
 * Answers a reply tap on a comment row by storing that comment as activity.selectedComment and
 * opening the operate menu for its position, so later menu actions act on it.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.ui.adapter.NewestCommentActionListener;

final class DynamicLoushiItemCallback implements NewestCommentActionListener {
    final DynamicLoushiDetailActivity activity;

    DynamicLoushiItemCallback(DynamicLoushiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReply(int position) {
        activity.selectedComment = (Comment) activity.comments.get(position);
        DynamicLoushiDetailActivity.showOperateMenu(activity, position);
    }
}
