/*
 * Hub callback that sends each received message-tip array to ChatManager.executeMessageTask with
 * type 2, distinct from the 0 used for chats and the 1 used for feedback.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.provider.signala.SignalCallback;

import org.json.JSONArray;

final class MessageTipListener extends SignalCallback
  {
    final ChatManager manager;

    MessageTipListener(ChatManager manager)
    {
      this.manager = manager;
    }

    @Override
    public final void onReceived(JSONArray array)
    {
      String str = "addMessageTip " + array.toString();
      ChatManager.executeMessageTask(manager, 2, array);
    }
  }
