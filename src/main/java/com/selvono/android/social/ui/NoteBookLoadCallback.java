package com.selvono.android.social.ui;

import android.graphics.Color;
import android.view.View;

import com.selvono.android.social.model.entity.ChatNotepadList;
import com.selvono.android.social.model.entity.NoteWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.NotepadAdapter;

import java.util.ArrayList;

/**
 * The note book loading background task callback.
 */
final class NoteBookLoadCallback implements Callback {
	final NoteBookListActivity activity;

	NoteBookLoadCallback(NoteBookListActivity noteBookListActivity) {
		activity = noteBookListActivity;
	}

	/**
	 * Handle note book loading succeed callback. Parse notes and repaint the
	 * note book view.
	 */
	@Override
	public void onSucceed(Object response) {
		NoteWrapper userWrapper = (NoteWrapper) response;

		// A null or empty response shows the scroll view and keeps the previous list and adapter.
		if (userWrapper.getResponse() != null && userWrapper.getResponse().size() > 0) {

			activity.notepadList = userWrapper.getResponse();
			if (activity.notepadList == null) {
				activity.notepadList = new ArrayList<ChatNotepadList>();
			}

			activity.noteAdapter = new NotepadAdapter(activity, 
					activity.getApplicationContext(), activity.notepadList,
					activity.nickName, activity.receiverId);
			activity.noteList.setAdapter(activity.noteAdapter);

			// the background is only changed when no note has comments
			boolean set = true;
			// One note with a non-null comment list, even an empty one, keeps the default
			// background.
			for (ChatNotepadList item : activity.notepadList) {
				if (item.getChatNotepadComments() != null) {
					set = false;
					break;
				}
			}

			if (set) {
				activity.contentLayout.setBackgroundColor(Color.rgb(242, 245, 245));
			}
		} else {
			activity.scrollView.setVisibility(View.VISIBLE);
		}

		// The button is enabled and the progress hidden here and on failure, so the screen never
		// stays locked after loading.
		activity.commentButton.setEnabled(true);
		activity.progressBar.setVisibility(View.GONE);
	}

	/**
	 * Handle fail callback for the note book background loading task.
	 */
	@Override
	public void onFail(String msg) {
		activity.progressBar.setVisibility(View.GONE);
		activity.commentButton.setEnabled(true);
		activity.scrollView.setVisibility(View.VISIBLE);
	}
}
