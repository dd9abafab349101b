/*
 * Handles the result of ShareManager.listSinaBilateralFriends and posts a notifier to the UI
 * thread for each outcome. Only the success path does work here: the response map is turned into
 * JSON text and Gson binds it to a SinaUserWrapper.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.SinaUserWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.JsonConverter;

import java.util.HashMap;

final class SinaBilateralListener implements PlatformActionListener {
  private final Activity activity;
  private final Callback<SinaUserWrapper> resultCallback;

  SinaBilateralListener(ShareManager manager, Activity activity, Callback<SinaUserWrapper> callback) {
    this.manager = manager;
    this.activity = activity;
    resultCallback = callback;
  }

  public void onError(Platform platform, int actin, Throwable t) {
    activity.runOnUiThread(new SinaBilateralFailNotifier(this, resultCallback));
  }

  public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
    JsonConverter converter = new JsonConverter();
    // The map is converted to JSON text so that Gson can bind the untyped response onto
    // SinaUserWrapper's fields.
    String converted = converter.toJson(res);
    Gson gson = new Gson();
    SinaUserWrapper users = gson.fromJson(converted, SinaUserWrapper.class);
    activity.runOnUiThread(new SinaUserSuccessRunnable(this, resultCallback, users));
  }

  public void onCancel(Platform platform, int action) {
    // Cancel is posted through SinaCancelRunnable and success through SinaUserSuccessRunnable, not
    // through the friends-list listener's notifiers.
    activity.runOnUiThread(new SinaCancelRunnable(this, resultCallback));
  }

  final ShareManager manager;

}
