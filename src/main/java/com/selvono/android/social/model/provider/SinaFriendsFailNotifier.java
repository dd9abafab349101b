/*
 * Posted by SinaFriendsListener.onError via runOnUiThread; reports the failed friends-list request
 * to the caller as onFail with a fixed message and does not pass on the platform's error.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.SinaUserWrapper;
import com.selvono.android.social.model.face.Callback;

final class SinaFriendsFailNotifier implements Runnable {
  private final Callback<SinaUserWrapper> resultCallback;

  SinaFriendsFailNotifier(SinaFriendsListener sinaFriendsListener, Callback<SinaUserWrapper> callback) {
    listener = sinaFriendsListener;
    resultCallback = callback;
  }

  public final void run() {
    resultCallback.onFail("获取失败");
  }

  final SinaFriendsListener listener;

}
