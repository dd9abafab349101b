/*
 * Row-tap handler bound straight to the detail activity: the tapped comment becomes
 * selectedComment before buildOperateItems runs for the same position.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.adapter.CommentActionListener;

final class CommentItemListener implements CommentActionListener
{
    final DynamicNewestDetailActivity activity;

    CommentItemListener(DynamicNewestDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCommentClick(int position)
    {
        this.activity.selectedComment = DynamicNewestDetailActivity.dynamicNewest.getNewestDynamicComments()
                .get(position);
        this.activity.buildOperateItems(position);
    }
}
