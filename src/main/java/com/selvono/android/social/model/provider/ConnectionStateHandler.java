/*
 * Looper-bound Handler that brings the chat connection in line with the login state on every
 * message, whatever the message holds. It reads the current login from the model's album store,
 * then opens, keeps or closes the ChatManager connection. The work runs under a lock on the
 * handler, and any exception is logged rather than thrown, so the looper thread keeps running.
 */
package com.selvono.android.social.model.provider;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Login;
import com.selvono.android.social.model.provider.signala.ConnectionState;
import com.selvono.android.social.model.provider.signala.ConnectionStateHolder;

final class ConnectionStateHandler extends Handler
{
    final ChatManager manager;

    ConnectionStateHandler(ChatManager manager, Looper looper)
    {
        super(looper);
        this.manager = manager;
    }

    // Connects when logged in without a connection; closes when logged out or not connected
    @Override
    public final void handleMessage(Message message)
    {
        try {
            synchronized (this) {
                // The login is read again for each message, so posting any message triggers a
                // fresh check.
                Login login = ModelManager.getInstance().getAlbumStore().getLogin();
                if (login == null) {
                    this.manager.closeConnection();
                } else if (this.manager.connection == null) {
                    ChatManager.connect(this.manager, login);
                } else {
                    ConnectionStateHolder stateHolder = this.manager.connection.getCurrentState();
                    ConnectionState state = stateHolder.getState();
                    // Only Connected keeps the connection; every other ConnectionState value
                    // closes it.
                    switch (state) {
                        case Connected:
                            break;
                        default:
                            this.manager.closeConnection();
                            break;
                    }
                }
            }
        } catch (Exception exception) {
            Log.e("ConnectionStateHandler", "Failed to handle connection state message", exception);
        }
    }
}
