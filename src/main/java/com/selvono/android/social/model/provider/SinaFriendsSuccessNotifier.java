/*
 * Posted by SinaFriendsListener.onComplete via runOnUiThread; hands the Gson-built SinaUserWrapper
 * of Sina Weibo friends to the caller's onSucceed on the UI thread.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.SinaUserWrapper;
import com.selvono.android.social.model.face.Callback;

final class SinaFriendsSuccessNotifier implements Runnable {
  private final Callback<SinaUserWrapper> resultCallback;
  private final SinaUserWrapper friends;

  SinaFriendsSuccessNotifier(SinaFriendsListener sinaFriendsListener, Callback<SinaUserWrapper> callback,
      SinaUserWrapper u) {
    listener = sinaFriendsListener;
    resultCallback = callback;
    friends = u;
  }

  public final void run() {
    resultCallback.onSucceed(friends);
  }

  final SinaFriendsListener listener;

}
