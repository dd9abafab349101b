/*
 * Stores the tapped comment row as the detail activity's selectedComment, reached through the
 * owning CommentLoadCallback, then builds the operation items for that position.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.adapter.CommentActionListener;

final class CommentItemClickListener2 implements CommentActionListener
{
    final CommentLoadCallback owner;

    CommentItemClickListener2(CommentLoadCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onCommentClick(int position)
    {
        this.owner.activity.selectedComment = DynamicNewestDetailActivity.dynamicNewest
                .getNewestDynamicComments().get(position);

        this.owner.activity.buildOperateItems(position);
    }
}
