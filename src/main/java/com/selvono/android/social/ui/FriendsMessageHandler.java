/*
 * On message 0, if any of the three shared ID strings on FriendsMessageActivity (read, IM, hello)
 * is non-blank, passes all three to the cache store's findChat and then resets them to empty. Any
 * other message code skips the switch.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.ChatDao;

final class FriendsMessageHandler extends Handler {
    final FriendsMessageActivity activity;

    FriendsMessageHandler(FriendsMessageActivity a) {
        this.activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:

            // When all three strings are blank after trimming, the store call and the reset are
            // both skipped.
            if (FriendsMessageActivity.readMsgIds.trim().equals("") && FriendsMessageActivity.imMsgIds.trim().equals("")
                    && FriendsMessageActivity.helloMsgIds.trim().equals("")) {
                break;
            }
            ChatDao cacheStore = ModelManager.getInstance().getCacheStore();
            FragmentActivity fragmentActivity = FriendsMessageActivity.fragmentActivity;
            FriendsMessageSendCallback callback = new FriendsMessageSendCallback(
                    this);
            cacheStore.findChat(FriendsMessageActivity.readMsgIds, FriendsMessageActivity.imMsgIds, FriendsMessageActivity.helloMsgIds);

            // Resetting after the call keeps the same IDs from being sent again on the next
            // message 0.
            FriendsMessageActivity.readMsgIds = "";
            FriendsMessageActivity.imMsgIds = "";
            FriendsMessageActivity.helloMsgIds = "";

            break;
        }
        // The base Handler.handleMessage runs for every message, including after case 0.
        super.handleMessage(msg);

    }
}
