/*
 * Closes the activity's popup window whenever any message reaches this handler; the message's
 * code, arguments and payload are ignored, and a null popup is skipped.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;

final class DismissDialogHandler extends Handler {
    
    final ChatCommunicationActivity activity;

    DismissDialogHandler(ChatCommunicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
        super.handleMessage(msg);
    }
    
}
