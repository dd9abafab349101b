/*
 * Callback that drops both the success object and the failure message, so the note screen stays
 * unchanged.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class CommentNoteEmptyCallback implements Callback {

	final CommentNoteActivity activity;

	CommentNoteEmptyCallback(
			CommentNoteActivity commentnoteactivity) {
		activity = commentnoteactivity;
	}

	@Override
	public void onSucceed(Object arg0) {

	}

	@Override
	public void onFail(String arg0) {

	}

}
