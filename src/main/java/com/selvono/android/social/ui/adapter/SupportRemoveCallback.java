/*
 * Reverses a support locally after the cancel request succeeds: it clears the flag, lowers the
 * count by one, removes the current user's entry from the supporter list and rebinds the adapter.
 * On failure it only dismisses the loading dialog.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Dialog;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.ChatNotepadList;
import com.selvono.android.social.model.entity.ChatNotepadSupports;
import com.selvono.android.social.model.face.Callback;

final class SupportRemoveCallback implements Callback {

    final SupportToggleClickListener listener;

    private final ChatNotepadList note;

    private final Dialog dialog;

    SupportRemoveCallback(SupportToggleClickListener supportToggleClickListener,
            ChatNotepadList chatNotepadList, Dialog loadingDialog) {
        this.listener = supportToggleClickListener;
        this.note = chatNotepadList;
        this.dialog = loadingDialog;
    }

    @Override
    public void onSucceed(Object param) {
        note.setIsSupport(false);
        note.setSupportNum(note.getSupportNum() - 1);

        String selfUserId = ModelManager.getInstance().getAlbumStore()
                .getCurrentUser().getUserID();
        // Entries are matched by comparing the string user ID with the entry's int ID turned into
        // a string, for example "42" against 42 + "". The supporter list must not be null for this
        // loop. If nothing matches, need stays null, and remove(null) leaves a list with no null
        // elements unchanged.
        ChatNotepadSupports need = null;
        for (ChatNotepadSupports support : note.getChatNotepadSupports()) {
            if (selfUserId.equals(support.getUserId() + "")) {
                need = support;
                break;
            }
        }
        note.getChatNotepadSupports().remove(need);
        listener.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    @Override
    public void onFail(String reason) {
        dialog.dismiss();
    }
}
