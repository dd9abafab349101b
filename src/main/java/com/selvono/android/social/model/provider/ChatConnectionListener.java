/*
 * Reacts to chat connection events. On a connect error it sets status 3 on each queued outgoing
 * chat that is still in the store, broadcasts the queue inside the app's own package, then empties
 * the queue. On a state change it only builds a text label.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.provider.signala.ConnectionStateHolder;
import com.selvono.android.social.model.provider.signala.SignalRConnection;
import com.selvono.android.social.model.provider.signala.Transport;

final class ChatConnectionListener extends SignalRConnection
  {
    final ChatManager manager;

    ChatConnectionListener(ChatManager manager, String url, Context context, Transport transport)
    {
      super(url, context, transport);
      this.manager = manager;
    }

    @Override
    public final void onConnectError(Exception exception)
    {
      String str = "connect error : " + exception.toString();
      // Mark all pending chats as failed and notify listeners
      if (manager.pendingChats.size() > 0)
      {
        for (Chat pendingChat : manager.pendingChats)
        {
          // The stored copy is looked up by id and updated, not the queued object; queued chats
          // with no stored copy are skipped.
          Chat chat = ChatManager.queryChat(pendingChat.getId());
          if (chat != null)
          {
            chat.setStatus(3);
            manager.updateChat(chat);
          }
        }
        // The same list goes out under two extra keys, and setPackage keeps the broadcast within
        // this app.
        Intent intent = new Intent("ACTION_NAME_IM_DISCONNECT");
        if (manager.pendingChats != null)
          intent.putExtra("sendList", manager.pendingChats);
        intent.putExtra("EXTRA_CHAT", manager.pendingChats);
        intent.setPackage(manager.context.getPackageName());
        manager.context.sendBroadcast(intent);
        // Emptying the queue means a later connect error reports only chats queued after this one.
        manager.pendingChats.clear();
      }
    }

    @Override
    public final void onStateChanged(ConnectionStateHolder oldState, ConnectionStateHolder newState)
    {
      String str = oldState.getState() + " -> " + newState.getState();
    }
  }
