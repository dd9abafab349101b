/*
 * Receives the text once DebouncedTextWatcher's pause has passed without further edits.
 */
package com.selvono.android.social.model.util;

public interface TextListener {
	public void onTextReady(CharSequence text);
}
