/*
 * Applies a successful support to the local note so the list shows it without reloading: it marks
 * the note supported, raises its count by one, appends the current user to its supporter list and
 * rebinds the adapter. After the loading dialog is dismissed it calls shareNote to announce the
 * support. On failure it only dismisses the dialog and leaves the note unchanged.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Dialog;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.ChatNotepadList;
import com.selvono.android.social.model.entity.ChatNotepadSupports;
import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;

final class SupportAddCallback2 implements Callback {

    final SupportToggleClickListener listener;

    private final ChatNotepadList note;

    private final Dialog dialog;

    SupportAddCallback2(SupportToggleClickListener supportToggleClickListener,
            ChatNotepadList note, Dialog dialog) {
        this.listener = supportToggleClickListener;
        this.note = note;
        this.dialog = dialog;
    }

    @Override
    public void onSucceed(Object param) {
        note.setIsSupport(true);
        note.setSupportNum(note.getSupportNum() + 1);
        // This also replaces the note's sender nickname with the current user's nickname.
        note.setSenderNickName(ModelManager.getInstance()
                .getAlbumStore().getCurrentUser().getNickName());
        ChatNotepadSupports support = new ChatNotepadSupports();
        support.setNickName(ModelManager
                .getInstance().getAlbumStore().getCurrentUser()
                .getNickName());
        support.setUserIcon(ModelManager
                .getInstance().getAlbumStore().getCurrentUser()
                .getIcon());
        // The user ID string is parsed to an int. A non-numeric ID throws NumberFormatException
        // after the flag and count have already changed but before the supporter is added.
        support.setUserId(Integer.parseInt(ModelManager
                .getInstance().getAlbumStore().getCurrentUser()
                .getUserID()));
        // A note without a supporter list gets an empty one, so the add below never meets null.
        if (note.getChatNotepadSupports() == null) {
            note.setChatNotepadSupports(new ArrayList<ChatNotepadSupports>());
        }
        note.getChatNotepadSupports().add(support);
        listener.adapter.notifyDataSetChanged();
        dialog.dismiss();
        listener.adapter.shareNote(note);
    }

    @Override
    public void onFail(String reason) {
        dialog.dismiss();
    }
}
