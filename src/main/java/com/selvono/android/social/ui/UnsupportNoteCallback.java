/*
 * Undoes a like on the comment detail screen after success: it resets the button and notepad flag,
 * lowers the count by one, removes the current user's entry from supports, updates the count text,
 * refreshes the list and closes the loading dialog; failure only closes the dialog.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.ChatNotepadSupports;
import com.selvono.android.social.model.face.Callback;

import java.util.Iterator;

final class UnsupportNoteCallback implements Callback {
    final WatchCommentDetailedActivity activity;

    UnsupportNoteCallback(WatchCommentDetailedActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onSucceed(Object result) {
        this.activity.supportButton.setBackgroundResource(R.drawable.no_check_support);
        this.activity.notepad.setIsSupport(false);
        this.activity.notepad.setSupportNum(this.activity.notepad.getSupportNum() - 1);
        String userId = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
        Iterator<ChatNotepadSupports> it = this.activity.supports.iterator();
        ChatNotepadSupports entry = null;
        // find the current user's support entry, null when absent
        while (true) {
            if (!it.hasNext()) {
                entry = null;
                break;
            }
            entry = it.next();
            // Entry ids are ints and the current user id is a string, so each int is compared as
            // decimal text; only the first match is removed.
            if (userId.equals(new StringBuilder(String.valueOf(entry.getUserId())).toString())) {
                break;
            }
        }
        if (entry != null) {
            this.activity.supports.remove(entry);
        }
        // A count of zero or below shows empty text instead of a number.
        if (this.activity.notepad.getSupportNum() > 0) {
            this.activity.supportCountView.setText(new StringBuilder(String.valueOf(this.activity.notepad.getSupportNum())).toString());
        } else {
            this.activity.supportCountView.setText("");
        }
        this.activity.refreshSupports();
        this.activity.loadingDialog.dismiss();
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onFail(String reason) {
        this.activity.loadingDialog.dismiss();
    }
}
