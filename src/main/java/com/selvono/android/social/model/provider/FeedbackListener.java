/*
 * Hub callback that forwards each received feedback array to ChatManager.executeMessageTask with
 * type 1, the only listener here that uses that type.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.provider.signala.SignalCallback;

import org.json.JSONArray;

final class FeedbackListener extends SignalCallback
  {
    final ChatManager manager;

    FeedbackListener(ChatManager manager)
    {
      this.manager = manager;
    }

    @Override
    public final void onReceived(JSONArray array)
    {
      String str = "addFeedback " + array.toString();
      ChatManager.executeMessageTask(manager, 1, array);
    }
  }
