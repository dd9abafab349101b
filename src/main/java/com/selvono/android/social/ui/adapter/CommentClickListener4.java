/*
 * Forwards a click on a dynamic row's comment area to the DynamicAdapter callback, passing the row
 * position captured when the row was bound.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class CommentClickListener4 implements View.OnClickListener {
    final DynamicAdapter adapter;
    private final int position;

    CommentClickListener4(DynamicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.callback.onCommentClick(position);
    }
}
