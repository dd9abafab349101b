/*
 * Hub callback whose onReceived ignores the array, so any hub event bound to it is received and
 * dropped without reaching ChatManager.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.provider.signala.SignalCallback;

import org.json.JSONArray;

final class NoOpMessageListener extends SignalCallback
  {
    final ChatManager manager;

    NoOpMessageListener(ChatManager manager)
    {
      this.manager = manager;
    }

    @Override
    public final void onReceived(JSONArray array)
    {
    }
  }
