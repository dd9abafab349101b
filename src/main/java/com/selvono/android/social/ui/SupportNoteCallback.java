/*
 * Applies a successful like on the comment detail screen locally, without reloading: it marks the
 * button and notepad as supported, raises the count by one, appends the current user to supports,
 * refreshes that list, closes the loading dialog and shares the note to chat. Failure only closes
 * the dialog.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.ChatNotepadSupports;
import com.selvono.android.social.model.face.Callback;

final class SupportNoteCallback implements Callback {
    final WatchCommentDetailedActivity activity;

    SupportNoteCallback(WatchCommentDetailedActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onSucceed(Object result) {
        this.activity.supportButton.setBackgroundResource(R.drawable.checked_support);
        this.activity.notepad.setIsSupport(true);
        this.activity.notepad.setSenderNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName());
        this.activity.notepad.setSupportNum(this.activity.notepad.getSupportNum() + 1);
        // The count shows as plain decimal text, so 4 becomes 5 and reads "5".
        this.activity.supportCountView.setText(new StringBuilder(String.valueOf(this.activity.notepad.getSupportNum())).toString());
        ChatNotepadSupports supports = new ChatNotepadSupports();
        supports.setNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName());
        supports.setUserIcon(ModelManager.getInstance().getAlbumStore().getCurrentUser().getIcon());
        // The user id string is parsed to an int; a non-numeric id throws NumberFormatException
        // here.
        supports.setUserId(Integer.parseInt(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()));
        this.activity.supports.add(supports);
        this.activity.refreshSupports();
        this.activity.loadingDialog.dismiss();
        this.activity.shareToChat(this.activity.notepad);
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onFail(String reason) {
        this.activity.loadingDialog.dismiss();
    }
}
