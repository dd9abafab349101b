/*
 * Posted by ProfileInfoListener.onCancel via runOnUiThread; reports a cancelled profile fetch to
 * the caller as onFail with a fixed message, on the UI thread.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;

final class ProfileCancelNotifier implements Runnable {
  private final Callback<User> resultCallback;

  ProfileCancelNotifier(ProfileInfoListener profileInfoListener, Callback<User> callback) {
    listener = profileInfoListener;
    resultCallback = callback;
  }

  public final void run() {
    resultCallback.onFail("取消获取用户信息");
  }

  final ProfileInfoListener listener;

}
