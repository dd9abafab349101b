/*
 * Receives the loaded note for the comment detail screen: success stores the response as the
 * activity's notepad, copies the receiver name onto it, fills the views and hides the progress
 * bar.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.NoteWrapper2;
import com.selvono.android.social.model.face.Callback;

final class LoadNoteCallback implements Callback {
    final WatchCommentDetailedActivity activity;

    LoadNoteCallback(WatchCommentDetailedActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onSucceed(Object entity) {
        NoteWrapper2 roleData = (NoteWrapper2) entity;
        this.activity.notepad = roleData.getResponse();
        this.activity.notepad.setReceivedName(this.activity.receiverName);
        this.activity.populateViews();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onFail(String reason) {
        // Failure still populates the views, from whatever notepad the activity already holds, and
        // hides the spinner.
        this.activity.populateViews();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
