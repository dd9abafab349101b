/*
 * Dialog button listener whose only action is to dismiss its dialog, whichever button was pressed.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class MessageDismissClickListener implements
        android.content.DialogInterface.OnClickListener {

    final FriendsMessageActivity.MessageUpdateReceiver parent;

    MessageDismissClickListener(FriendsMessageActivity.MessageUpdateReceiver p) {
        this.parent = p;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
