/*
 * Posted by ShareAuthListener.onComplete via runOnUiThread; dismisses the progress dialog and
 * passes the authorized platform's stored user ID to onSucceed.
 */
package com.selvono.android.social.model.provider;

import android.app.Dialog;

import cn.sharesdk.framework.Platform;

import com.selvono.android.social.model.face.Callback;

final class AuthSuccessNotifier implements Runnable {
  private final Dialog progressDialog;
  private final Callback<String> resultCallback;

  AuthSuccessNotifier(ShareAuthListener shareAuthListener, Dialog dialog, Callback<String> callback, Platform p) {
    listener = shareAuthListener;
    progressDialog = dialog;
    resultCallback = callback;
    platform = p;
  }

  public final void run() {
    progressDialog.dismiss();

    // The ID is read when this runs on the UI thread, not when the runnable was posted.
    resultCallback.onSucceed(platform.getDb().getUserId());
  }

  private final Platform platform;

  final ShareAuthListener listener;
}
