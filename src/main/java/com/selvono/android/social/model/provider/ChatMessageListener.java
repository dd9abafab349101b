/*
 * Hub callback that hands each received chat-message array to ChatManager.executeMessageTask with
 * type 0, the same type GroupChatListener uses.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.provider.signala.SignalCallback;

import org.json.JSONArray;

final class ChatMessageListener extends SignalCallback
  {
    final ChatManager manager;

    ChatMessageListener(ChatManager manager)
    {
      this.manager = manager;
    }

    @Override
    public final void onReceived(JSONArray array)
    {
      String str = "addChatMessage " + array.toString();
      ChatManager.executeMessageTask(manager, 0, array);
    }
  }
