/*
 * Removes one user from the blacklist by posting the user id through the provider's API client,
 * and returns the Gson-parsed EntityWrapper from execute to the ActivityTask base.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class RemoveFromBlacklistTask extends ActivityTask
  {
    final CaptchaProvider provider;
    private final String userId;
    
    RemoveFromBlacklistTask(CaptchaProvider provider, Activity activity, Callback callback, String userId)
    {
      super(activity, callback);
      this.provider = provider;
      this.userId = userId;
    }

    @Override
    public final Object execute()
    {
      ApiClient client = provider.apiClient;
      // It sends the same single UserId parameter as AddToBlacklistTask; only the endpoint
      // differs.
      Map<String, Object> params = new HashMap<>();
      params.put("UserId", userId);
      String str = client.request("http://api.example/API/V2/User/OutOfBlacklist", null, params);
      return new Gson().fromJson(str, EntityWrapper.class);
    }
  }
