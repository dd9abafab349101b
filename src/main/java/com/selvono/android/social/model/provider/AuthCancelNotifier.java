/*
 * Posted by ShareAuthListener.onCancel through Activity.runOnUiThread; dismisses the authorization
 * progress dialog and then reports the cancellation to the caller as a failure with a fixed
 * message.
 */
package com.selvono.android.social.model.provider;

import android.app.Dialog;

import com.selvono.android.social.model.face.Callback;

final class AuthCancelNotifier implements Runnable {
  private final Dialog progressDialog;
  private final Callback<String> resultCallback;

  AuthCancelNotifier(ShareAuthListener shareAuthListener, Dialog dialog, Callback<String> callback) {
    listener = shareAuthListener;
    progressDialog = dialog;
    resultCallback = callback;
  }

  public final void run() {
    progressDialog.dismiss();

    resultCallback.onFail("取消授权");
  }

  final ShareAuthListener listener;

}
