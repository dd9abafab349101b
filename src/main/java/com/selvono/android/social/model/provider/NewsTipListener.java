/*
 * Hub callback that routes each received news-tip array to ChatManager.executeInformationTask, the
 * only listener here that does not use executeMessageTask.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.provider.signala.SignalCallback;

import org.json.JSONArray;

final class NewsTipListener extends SignalCallback
  {
    final ChatManager manager;

    NewsTipListener(ChatManager manager)
    {
      this.manager = manager;
    }

    @Override
    public final void onReceived(JSONArray array)
    {
      String str = "addNewsTip " + array.toString();
      ChatManager.executeInformationTask(manager, array);
    }
  }
