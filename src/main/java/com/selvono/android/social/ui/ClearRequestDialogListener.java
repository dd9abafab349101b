/*
 * Confirms clearing of friend requests: it dismisses the dialog, removes every cached chat under
 * ACTION_NAME_IM_ADDFRIEND_REQUEST, then refreshes the NewFriends list so the removal shows at
 * once.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;

final class ClearRequestDialogListener implements DialogInterface.OnClickListener {
    final NewFriends friends;

    ClearRequestDialogListener(NewFriends friends) {
        this.friends = friends;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ModelManager.getInstance().getCacheStore()
                .clearChats("ACTION_NAME_IM_ADDFRIEND_REQUEST");
        this.friends.refreshList();
    }
}
