/*
 * Switches a TextView's background image to match a level code sent to this handler. The view is
 * changed inside handleMessage, so the handler must be bound to the UI thread's looper.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

final class VoiceLevelIconHandler extends Handler {
    
    final ChatCommunicationActivity activity;
    
    private final TextView view;
    
    VoiceLevelIconHandler(ChatCommunicationActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        // Each listed code maps to one drawable resource id. Codes without a case leave the
        // current background unchanged, and the message is then passed on to the base Handler.
        switch (msg.what) {
        case 10:
            view.setBackgroundResource(2130837589);
            break;
        case 11:
            view.setBackgroundResource(2130837590);
            break;
        case 12:
            view.setBackgroundResource(2130837591);
            break;
        case 14:
            view.setBackgroundResource(2130837592);
            break;
        case 15:
            view.setBackgroundResource(2130837593);
            break;
        case 16:
            view.setBackgroundResource(2130837594);
            break;
        case 17:
            view.setBackgroundResource(2130837595);
            break;
        }
        super.handleMessage(msg);
    }
    
}
