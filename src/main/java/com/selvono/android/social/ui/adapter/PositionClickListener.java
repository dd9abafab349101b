/*
 * Opens the comment list for the post at a position fixed when MutualCommentAdapter.getView bound
 * the row. The list is read at click time, so the position maps to whatever post is at that index
 * then.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.plugin.circle.DynamicCommentListActivity;

final class PositionClickListener implements OnClickListener
{
    private final int position;

    final MutualCommentAdapter adapter;

    PositionClickListener(MutualCommentAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v)
    {
        // getView sets a new listener on each bind, so the captured position follows the row's
        // latest bind.
        Dynamic dynamic = this.adapter.dynamics.get(this.position);
        DynamicCommentListActivity.openActivity(this.adapter.activity, dynamic, this.position);
    }
}
