/*
 * Bound to one comment row's reply button. A click passes the row position captured at bind time
 * to the adapter's CommentActionListener.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class CommentClickListener implements View.OnClickListener {
    final CommentListAdapter3 adapter;
    
    private final int position;

    CommentClickListener(final CommentListAdapter3 adapter,
            final int position) {
        this.adapter = adapter;
		this.position = position;
	}

    @Override
	public final void onClick(View v) {
		adapter.actionListener.onCommentClick(position);
	}
}
