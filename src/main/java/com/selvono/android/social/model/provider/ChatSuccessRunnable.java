/*
 * Carries a chat and a callback and, when run, reports success by passing that chat to the
 * callback's onSucceed, so the report happens on whichever thread executes this Runnable.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.face.Callback;

final class ChatSuccessRunnable implements Runnable {
    
    final ChatSendCallback provider;
    
    private final Callback callback;
    
    private final Chat chat;
    
    /**
     * @param callback
     * @param chat
     */
    ChatSuccessRunnable(ChatSendCallback provider, Callback callback, Chat chat) {
        this.provider = provider;
        this.callback = callback;
        this.chat = chat;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        callback.onSucceed(chat);
    }
    
}
