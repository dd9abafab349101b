/*
 * Receives the position of the comment row whose reply button was tapped.
 */
package com.selvono.android.social.ui.adapter;

public interface CommentActionListener {
    public void onCommentClick(int position);
}
