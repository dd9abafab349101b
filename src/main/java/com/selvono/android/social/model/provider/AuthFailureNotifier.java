/*
 * Posted by ShareAuthListener.onError through Activity.runOnUiThread; dismisses the authorization
 * progress dialog, then calls onFail with a fixed message and does not pass on the error the
 * platform reported.
 */
package com.selvono.android.social.model.provider;

import android.app.Dialog;

import com.selvono.android.social.model.face.Callback;

final class AuthFailureNotifier implements Runnable {
  private final Dialog progressDialog;
  private final Callback<String> resultCallback;

  AuthFailureNotifier(ShareAuthListener shareAuthListener, Dialog dialog, Callback<String> callback) {
    listener = shareAuthListener;
    progressDialog = dialog;
    resultCallback = callback;
  }

  public final void run() {
    progressDialog.dismiss();

    resultCallback.onFail("授权出错");
  }

  final ShareAuthListener listener;

}
