/*
 * Bound to slot 3 of a DynamicListAdapter2 row, the comment-count view. A click reports the row
 * position to actionListener.onReplyClick.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class DynamicReplyClickListener implements View.OnClickListener {

    final DynamicListAdapter2 adapter;

    private final int position;

    DynamicReplyClickListener(final DynamicListAdapter2 adapter,
            final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.actionListener.onReplyClick(position);
    }
}
