/*
 * Sends a friend application with a source code, the target user id and a message text through the
 * provider's API client. It returns the Gson-parsed EntityWrapper from execute for the
 * ActivityTask base.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class FriendApplyTask extends ActivityTask
  {
    final CaptchaProvider provider;
    private final int source;
    private final String userId;
    private final String content;
    
    FriendApplyTask(CaptchaProvider provider, Activity activity, Callback callback, int source, String userId, String content)
    {
      super(activity, callback);
      this.provider = provider;
      this.source = source;
      this.userId = userId;
      this.content = content;
    }

    @Override
    public final Object execute()
    {
      ApiClient client = provider.apiClient;
      // Unlike AddFriendTask, this request also carries Content; a null content is still put into
      // the HashMap as a key with a null value.
      Map<String, Object> params = new HashMap<>();
      params.put("Source", source);
      params.put("UserId", userId);
      params.put("Content", content);
      String str = client.request("http://api.example/API/V2/User/FriendApply", null, params);
      return new Gson().fromJson(str, EntityWrapper.class);
    }
  }
