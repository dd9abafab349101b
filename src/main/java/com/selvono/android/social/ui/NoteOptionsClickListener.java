/*
 * Handles the choice in the note options dialog: index 0 opens the note editor to update the note,
 * index 1 shows a loading dialog and asks the provider to delete it, with the activity's
 * entityCallback receiving the result.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.ui.widget.LoadingDialog;

final class NoteOptionsClickListener implements DialogInterface.OnClickListener {
    final WatchCommentDetailedActivity activity;

    NoteOptionsClickListener(WatchCommentDetailedActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (which) {
            case 0:
                CommentNoteActivity.startForUpdate(this.activity, this.activity.notepad, this.activity.notepad.getContent(), this.activity.notepad.getChatNotepadImages(), this.activity.recordId);
                return;
            case 1:
                // The dialog is kept on the activity so the result callback can dismiss it, as
                // DeleteNoteCallback does.
                this.activity.dialog = LoadingDialog.showWithMessage(this.activity, "");
                this.activity.dialog.show();
                // The numeric note id is sent as its decimal string.
                this.activity.provider.deleteChatNotepad(this.activity, this.activity.entityCallback, new StringBuilder(String.valueOf(this.activity.notepad.getChatNotepadId())).toString());
                return;
            default:
                return;
        }
    }
}
