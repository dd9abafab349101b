/*
 * Runnable that turns a received JSON array into one InformationMessage, sets its type to 3 and
 * its unread flag to 1, and passes it to ChatManager.broadcastInformation.
 */
package com.selvono.android.social.model.provider;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.InformationMessage;

import org.json.JSONArray;

final class InformationMessageRunnable
    implements Runnable
  {
    final ChatManager manager;
    private int messageType;
    private JSONArray object;
    
    public InformationMessageRunnable(ChatManager manager, JSONArray object)
    {
      this.manager = manager;
      this.messageType = 3;
      this.object = object;
    }

    @Override
    public final void run()
    {
      // Strip the surrounding array brackets to parse the single element
      StringBuilder builder = new StringBuilder(this.object.toString());
      builder.deleteCharAt(0);
      // Example: [{"Id":1}] becomes {"Id":1}; only a one-element array leaves a single JSON object
      // for Gson to parse.
      builder.deleteCharAt(builder.length() - 1);
      InformationMessage message = new Gson().fromJson(builder.toString(), InformationMessage.class);
      message.setMsgType(this.messageType);
      message.setUnread(1);
      ChatManager.broadcastInformation(manager, message);
    }
  }
