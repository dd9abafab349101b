/*
 * Click listener bound to one feed item that opens the comment list for that Dynamic, passing the
 * position captured when the listener was created.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.model.entity.Dynamic;

final class CommentClickListener3
    implements android.view.View.OnClickListener
{

    private final Dynamic dynamic;
    /**
     * The position is fixed at construction and is not updated if the list changes later.
     */
    private final int position;
    final CircleDetailActivity activity;

    CommentClickListener3(CircleDetailActivity circledetailactivity, Dynamic dynamic1, int i)
    {
        super();
        activity = circledetailactivity;
        dynamic = dynamic1;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        DynamicCommentListActivity.openActivity(activity.hostActivity, dynamic, position);
    }
}
