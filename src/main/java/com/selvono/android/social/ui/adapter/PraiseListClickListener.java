/*
 * Opens the list of a note's supporters when the supporter strip under a note is tapped. getView
 * tags the strip with its note, and this listener passes that note's support list to
 * NotePraiseActivity using the adapter's activity.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.model.entity.ChatNotepadList;
import com.selvono.android.social.ui.NotePraiseActivity;

final class PraiseListClickListener implements OnClickListener {

    final NotepadAdapter adapter;

    PraiseListClickListener(NotepadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ChatNotepadList chatNotepad = (ChatNotepadList) view
                .getTag();
        NotePraiseActivity.start(adapter.activity,
                chatNotepad.getChatNotepadSupports());
    }
}
