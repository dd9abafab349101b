package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Returns the server's binding reply unchanged; nothing is cached locally.
 */
final class BindingStateTask extends ActivityTask
{
  final UserAccountProvider owner;

  BindingStateTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
  }

  @Override
  public final Object call()
  {
    return this.owner.remoteApi.queryAccountBinding();
  }
}
