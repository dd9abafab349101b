/*
 * Receives the person-info screen's delayed work. Message 100, posted by DelayedFinishThread,
 * closes waitDialog and goes back. Message 101, posted by PersonInfoRefreshThread, reloads recent
 * chats. Other codes are only passed on to the base handler.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;

final class PersonInfoHandler extends Handler {
    final NearBuyHousePersonInfoActivity activity;

    PersonInfoHandler(NearBuyHousePersonInfoActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                activity.waitDialog.dismiss();
                activity.onBackPressed();
                break;
            case 101:
                activity.loadRecentChats();
                break;
        }
        super.handleMessage(msg);
    }
}
