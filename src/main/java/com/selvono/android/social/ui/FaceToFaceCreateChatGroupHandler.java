/*
 * Resets the PIN entry of FaceToFaceCreateChatGroup whenever a message arrives. It hides the
 * progress bar, says the number is too simple and must be agreed again, blanks all four dots, and
 * clears the stored code and its length.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class FaceToFaceCreateChatGroupHandler extends Handler {
    /**
     * activity
     */
    final FaceToFaceCreateChatGroup activity;

    FaceToFaceCreateChatGroupHandler(FaceToFaceCreateChatGroup activity) {
        this.activity = activity;
    }

    /**
     * message.what is never read, so every message, such as the 0 sent by the delay thread,
     * triggers the same reset.
     */
    @Override
    public final void handleMessage(Message message) {
        activity.progressBar.setVisibility(View.GONE);
        activity.messageView.setText("数字过于简单,需重新约定");

        activity.pinDot1.setBackgroundResource(2130837627);
        activity.pinDot2.setBackgroundResource(2130837627);
        activity.pinDot3.setBackgroundResource(2130837627);
        activity.pinDot4.setBackgroundResource(2130837627);

        activity.pinCode = "";
        activity.pinLength = 0;
        super.handleMessage(message);
    }
}
