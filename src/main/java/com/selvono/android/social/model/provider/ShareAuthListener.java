/*
 * Listens for the outcome of the authorization started by ShareManager.authorizePlatform and posts
 * one notifier per outcome (failure, success or cancel) to the activity's UI thread. Each notifier
 * gets the same progress dialog and callback, so whichever outcome arrives closes the dialog.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.app.Dialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;

final class ShareAuthListener implements PlatformActionListener {
  private final Activity activity;
  private final Dialog progressDialog;
  private final Callback<String> resultCallback;

  ShareAuthListener(ShareManager manager, Activity activity, Dialog dialog, Callback<String> callback) {
    this.manager = manager;
    this.activity = activity;
    this.progressDialog = dialog;
    this.resultCallback = callback;
  }

  public void onError(Platform platform, int actin, Throwable t) {
    activity.runOnUiThread(new AuthFailureNotifier(this, progressDialog, this.resultCallback));
  }

  public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
    // The platform itself is passed so that the success notifier reads the user ID on the UI
    // thread.
    activity.runOnUiThread(new AuthSuccessNotifier(this, progressDialog, this.resultCallback, platform));
  }

  public void onCancel(Platform platform, int action) {
    activity.runOnUiThread(new AuthCancelNotifier(this, progressDialog, this.resultCallback));
  }

  final ShareManager manager;

}
