/*
 * Runs when adding a comment to a note succeeds. It builds a local ChatNotepadComments from the
 * edit box and the current user, adds it to the note's comment list and calls sendChat(2). It then
 * returns the updated note with RESULT_OK and finishes. Failure only dismisses the progress
 * dialog.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.ChatNotepadComments;
import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;

final class CommentNoteAddCommentCallback implements Callback {

	final CommentNoteActivity activity;

	CommentNoteAddCommentCallback(
			CommentNoteActivity commentnoteactivity) {
		activity = commentnoteactivity;
	}

	@Override
	public void onSucceed(Object arg0) {

		ChatNotepadComments comments = new ChatNotepadComments();
		// The date is a fixed label, because the success object arg0 is never read.
		comments.setAddDate("刚刚");
		comments.setChatNotepadID(activity.notepad.getChatNotepadId());
		comments.setComment(activity.contentEdit.getText().toString().trim());
		comments.setNickName(ModelManager.getInstance().getAlbumStore()
				.getCurrentUser().getNickName());
		// The referenced nickname and user id are also set to the current user, the same as the
		// author.
		comments.setRefNickName(ModelManager.getInstance().getAlbumStore()
				.getCurrentUser().getNickName());
		comments.setUserIcon(ModelManager.getInstance().getAlbumStore()
				.getCurrentUser().getIcon());
		comments.setUserId(Integer.parseInt(ModelManager.getInstance()
				.getAlbumStore().getCurrentUser().getUserID()));
		comments.setRefUserId(Integer.parseInt(ModelManager.getInstance()
				.getAlbumStore().getCurrentUser().getUserID()));
		// Creates the list when the note has none, so the add below does not hit null.
		if (activity.notepad.getChatNotepadComments() == null) {
			activity.notepad
					.setChatNotepadComments(new ArrayList<ChatNotepadComments>());
		}
		activity.notepad.getChatNotepadComments().add(comments);

		activity.sendChat(2);
		activity.progressDialog.dismiss();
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
