/*
 * Runnable that passes the Chat given at construction to the listener's onSucceed each time it
 * runs; a null listener fails only when run, not when built.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.face.Callback;

final class SuccessNotifier implements Runnable {
    final ChatDispatcher owner;
    private final Callback listener;
    private final Chat chat;

    SuccessNotifier(ChatDispatcher ref, Callback listener, Chat chat) {
	this.owner = ref;

	this.listener = listener;
	this.chat = chat;
    }

    @Override
    public final void run() {
	listener.onSucceed(chat);
    }
}
