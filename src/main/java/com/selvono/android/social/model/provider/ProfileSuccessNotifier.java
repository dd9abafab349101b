/*
 * Posted by ProfileInfoListener.onComplete via runOnUiThread; hands the User built from the
 * profile response to the caller's onSucceed on the UI thread.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;

final class ProfileSuccessNotifier implements Runnable {
  private final Callback<User> resultCallback;
  private final User user;

  ProfileSuccessNotifier(ProfileInfoListener profileInfoListener, Callback<User> callback, User u) {
    listener = profileInfoListener;
    resultCallback = callback;
    user = u;
  }

  public final void run() {
    resultCallback.onSucceed(user);
  }

  final ProfileInfoListener listener;

}
