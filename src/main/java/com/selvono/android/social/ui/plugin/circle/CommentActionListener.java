/*
 * Declares no methods; it serves as the type of CommentListAdapter's localActionCallback.
 */
package com.selvono.android.social.ui.plugin.circle;

public abstract interface CommentActionListener {
}
