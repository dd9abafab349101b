/*
 * Empty CommentActionListener bound to one CommentListAdapter; it adds no behavior beyond holding
 * that adapter.
 */
package com.selvono.android.social.ui.plugin.circle;

final class CommentActionAdapter implements CommentActionListener {
	final CommentListAdapter adapter;

	CommentActionAdapter(CommentListAdapter adapter) {
		this.adapter = adapter;
	}
}
