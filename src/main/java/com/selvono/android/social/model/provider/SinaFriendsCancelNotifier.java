/*
 * Posted by SinaFriendsListener.onCancel via runOnUiThread; a cancelled friends-list request
 * reaches the caller through onFail, not onSucceed, with a fixed message.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.SinaUserWrapper;
import com.selvono.android.social.model.face.Callback;

final class SinaFriendsCancelNotifier implements Runnable {
  final SinaFriendsListener listener;
  private final Callback<SinaUserWrapper> resultCallback;

  SinaFriendsCancelNotifier(SinaFriendsListener sinaFriendsListener, Callback<SinaUserWrapper> callback) {
    listener = sinaFriendsListener;
    resultCallback = callback;
  }

  public final void run() {
    resultCallback.onFail("取消成功");
  }
}
