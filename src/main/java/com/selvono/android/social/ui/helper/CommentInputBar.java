package com.selvono.android.social.ui.helper;

/**
 * Input holding a value of type T that can be set, read and cleared.
 */
public interface CommentInputBar<T> {
	void setValue(T value);
	void clear();
	T getValue();
}
