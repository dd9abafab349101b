/*
 * Calls the clear-location endpoint with no parameters through the provider's API client and
 * returns the Gson-parsed EntityWrapper to the ActivityTask base.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

final class ClearLocationTask extends ActivityTask
  {
    final CaptchaProvider provider;

    ClearLocationTask(CaptchaProvider provider, Activity activity, Callback callback)
    {
      super(activity, callback);
      this.provider = provider;
    }

    @Override
    public final Object execute()
    {
      // Both optional arguments are null, so no parameters are sent.
      String str = provider.apiClient.request("http://api.example/API/V2/User/ClearLocation", null, null);
      return new Gson().fromJson(str, EntityWrapper.class);
    }
  }
