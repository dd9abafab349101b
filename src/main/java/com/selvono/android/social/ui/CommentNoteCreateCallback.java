/*
 * Handles the reply to creating a note. It reads the new note id from the EntityWrapper2 response
 * into pendingCount and the note, and attaches the local image list. It then returns the note with
 * RESULT_OK, calls sendChat(1) and finishes. Failure only dismisses the progress dialog.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.entity.EntityWrapper2;
import com.selvono.android.social.model.face.Callback;

final class CommentNoteCreateCallback implements Callback {

	final CommentNoteActivity activity;

	CommentNoteCreateCallback(
			CommentNoteActivity commentnoteactivity) {
		activity = commentnoteactivity;
	}

	@Override
	public void onSucceed(Object arg0) {
		// The cast requires the success object to be an EntityWrapper2; any other type throws
		// ClassCastException.
		EntityWrapper2    entityWrapper2  = (EntityWrapper2)arg0;
		activity.pendingCount = entityWrapper2.getResponse().getChatNotepadId();
		activity.progressDialog.dismiss();
		activity.notepad.setChatNotepadId(activity.pendingCount);

		activity.notepad.setChatNotepadImages(activity.imageUris);
		Intent intent = new Intent();
		intent.putExtra("id", activity.pendingCount);
		intent.putExtra("content", activity.contentEdit.getText().toString());
		intent.putExtra("chatNotepadList", activity.notepad);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.sendChat(1);
		activity.finish();
	}

	@Override
	public void onFail(String arg0) {
		activity.progressDialog.dismiss();	
	}

}
