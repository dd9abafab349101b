package com.selvono.android.social.ui.helper;

/**
 * Comment input bound to the entity (a dynamic or comment) being answered; reset clears it.
 */
public interface CommentInputBar<T> {
	void bind(T entity);
	T getEntity();
	void reset();
}
