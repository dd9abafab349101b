/*
 * Background thread that sends one chat over the hub. It first queues the chat in ChatManager's
 * pending list, then serializes it with Gson and passes sessionId, the array and a
 * SendChatCallback to the hub proxy's invoke.
 */
package com.selvono.android.social.model.provider;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.Chat;

import org.json.JSONArray;

final class SendChatThread extends Thread
  {
    final ChatManager manager;
    private final Chat chat;
    private final String sessionId;
    
    SendChatThread(ChatManager manager, Chat chat, String sessionId)
    {
      this.manager = manager;
      this.chat = chat;
      this.sessionId = sessionId;
    }

    @Override
    public final void run()
    {
      try
      {
        // Queuing before the send lets a connect error in ChatConnectionListener find and report
        // this chat.
        manager.pendingChats.add(chat);
        // The hub expects the chat wrapped in a JSON array
        String str = "[" + new Gson().toJson(chat) + "]";
        JSONArray array = new JSONArray(str);
        manager.hubProxy.invoke(sessionId, array, new SendChatCallback(this));
      }
      catch (Exception exception)
      {
        exception.setStackTrace(getStackTrace());
      }
    }
  }
