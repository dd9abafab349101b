/*
 * Posted by ProfileInfoListener.onError via runOnUiThread; reports the failed profile fetch to the
 * caller as onFail with a fixed message and does not pass on the platform's error.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;

final class ProfileFailNotifier implements Runnable {
  private final Callback<User> resultCallback;

  ProfileFailNotifier(ProfileInfoListener profileInfoListener, Callback<User> callback) {
    listener = profileInfoListener;
    resultCallback = callback;
  }

  public final void run() {
    resultCallback.onFail("获取失败");
  }

  final ProfileInfoListener listener;

}
