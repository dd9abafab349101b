/*
 * Handles a tap on a note's support area by asking the notepad provider to add or cancel the
 * current user's support; the note's isIsSupport flag at tap time decides which. A loading dialog
 * is shown first and handed to the callback, which dismisses it on both success and failure and,
 * on success, updates the note and rebinds the adapter.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.ChatNotepadList;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class SupportToggleClickListener implements OnClickListener {

    final NotepadAdapter adapter;

    SupportToggleClickListener(NotepadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final ChatNotepadList note = (ChatNotepadList) v.getTag();
        // The dialog goes to whichever callback is created below, so it closes only when the
        // request reports back.
        final Dialog dialog = LoadingDialog.showWithMessage(adapter.activity, "");
        dialog.show();
        if (!note.isIsSupport()) {
            // The group and note IDs are turned into strings with + "" before they are sent.
            adapter.notepadProvider.addSupport(
                    adapter.activity,
                    new SupportAddCallback2(this, note, dialog),
                    ModelManager.getInstance().getAlbumStore()
                            .getCurrentUser().getUserID(), adapter.chatGroupKey,
                    note.getGroupID() + "", note.getChatNotepadId() + "");
        } else {
            adapter.notepadProvider.cancelSupport(
                    adapter.activity,
                    new SupportRemoveCallback(this, note, dialog), note
                            .getChatNotepadId() + "");
        }
    }
}
