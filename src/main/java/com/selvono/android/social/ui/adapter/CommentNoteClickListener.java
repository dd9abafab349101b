/*
 * Opens the comment screen for a note when its comment area is tapped. The note comes from the
 * view's tag, which NotepadAdapter.getView sets just before it attaches this listener.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.model.entity.ChatNotepadList;
import com.selvono.android.social.ui.CommentNoteActivity;

final class CommentNoteClickListener implements OnClickListener {

    final NotepadAdapter adapter;

    CommentNoteClickListener(NotepadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a ChatNotepadList, or this cast throws ClassCastException.
        final ChatNotepadList note = (ChatNotepadList) v.getTag();
        CommentNoteActivity.start(adapter.activity, note, 0,
                false, adapter.chatGroupKey);
    }
}
