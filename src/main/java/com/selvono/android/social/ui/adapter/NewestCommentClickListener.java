/*
 * Bound to one newest-comment row's reply button. A click passes the row position captured at bind
 * time to the adapter's NewestCommentActionListener.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class NewestCommentClickListener implements View.OnClickListener {
	final NewestCommentListAdapter adapter;
	
    private final int position;

    NewestCommentClickListener(final NewestCommentListAdapter adapter, final int position) {
        this.adapter = adapter;
		this.position = position;
	}

    @Override
	public final void onClick(View v) {
		adapter.replyListener.onReply(position);
	}
}
