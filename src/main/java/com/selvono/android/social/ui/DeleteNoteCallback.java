/*
 * Handles the result of deleting the current note: success marks the notepad hidden, leaves the
 * screen and closes the loading dialog opened by NoteOptionsClickListener, while failure only
 * closes that dialog.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class DeleteNoteCallback implements Callback {
    final WatchCommentDetailedActivity activity;

    DeleteNoteCallback(WatchCommentDetailedActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onSucceed(Object result) {
        this.activity.notepad.setShow(false);
        this.activity.onBackPressed();
        this.activity.dialog.dismiss();
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onFail(String reason) {
        this.activity.dialog.dismiss();
    }
}
