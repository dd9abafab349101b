/*
 * Opens WatchCommentDetailedActivity for a notepad row, passing the ChatNotepadList tagged by
 * getView (receiver name already set), true, and the adapter's shareUrl.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.ChatNotepadList;
import com.selvono.android.social.ui.WatchCommentDetailedActivity;

final class NotepadClickListener implements View.OnClickListener {
	final ChatAdapter adapter;

	NotepadClickListener(ChatAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		ChatNotepadList msg = (ChatNotepadList) v.getTag();
		WatchCommentDetailedActivity.start(adapter.activity, msg, true, adapter.shareUrl);
	}
}
