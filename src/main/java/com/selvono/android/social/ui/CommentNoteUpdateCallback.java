/*
 * Handles the reply to editing a note. It copies the trimmed text and the local image list into
 * the note, returns the note with pendingCount as the id extra and RESULT_OK, then finishes.
 * Failure only dismisses the progress dialog and leaves the edit screen open.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.face.Callback;

final class CommentNoteUpdateCallback implements Callback {

	final CommentNoteActivity activity;

	CommentNoteUpdateCallback(
			CommentNoteActivity commentnoteactivity) {
		activity = commentnoteactivity;
	}

	@Override
	public void onSucceed(Object arg0) {
		activity.progressDialog.dismiss();
		activity.notepad.setContent(activity.contentEdit.getText().toString().trim());

		activity.notepad.setChatNotepadImages(activity.imageUris);
		Intent intent = new Intent();
		intent.putExtra("id", activity.pendingCount);
		intent.putExtra("content", activity.contentEdit.getText().toString());
		intent.putExtra("chatNotepadList", activity.notepad);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public void onFail(String arg0) {
		activity.progressDialog.dismiss();	
	}

}
