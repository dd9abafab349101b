/*
 * Posted by SinaBilateralListener.onError via runOnUiThread; reports the failed bilateral-friends
 * request to the caller as onFail with a fixed message and does not pass on the platform's error.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.SinaUserWrapper;
import com.selvono.android.social.model.face.Callback;

final class SinaBilateralFailNotifier implements Runnable {
  private final Callback<SinaUserWrapper> resultCallback;

  SinaBilateralFailNotifier(SinaBilateralListener sinaBilateralListener, Callback<SinaUserWrapper> callback) {
    listener = sinaBilateralListener;
    resultCallback = callback;
  }

  public final void run() {
    resultCallback.onFail("获取失败");
  }

  final SinaBilateralListener listener;

}
