/*
 * Joins a face-to-face group room by sending the room id and a code through the provider's API
 * client. Unlike the user tasks, which parse EntityWrapper, it parses the reply into
 * F2FGroupChatWrapper.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.F2FGroupChatWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class JoinF2FGroupTask extends ActivityTask
  {
    final CaptchaProvider provider;
    private final int roomId;
    private final String code;
    
    JoinF2FGroupTask(CaptchaProvider provider, Activity activity, Callback callback, int roomId, String code)
    {
      super(activity, callback);
      this.provider = provider;
      this.roomId = roomId;
      this.code = code;
    }

    @Override
    public final Object execute()
    {
      // The F2FGroupChatWrapper parsed below is what the ActivityTask base receives as the result
      // of execute.
      ApiClient client = provider.apiClient;
      Map<String, Object> params = new HashMap<>();
      params.put("Code", code);
      params.put("RoomId", roomId);
      String str = client.request("http://api.example/API/V4/ChatFaceToFace/JoinF2FGroup", null, params);
      return new Gson().fromJson(str, F2FGroupChatWrapper.class);
    }
  }
