/*
 * Asks the remote API for the account's binding state through queryAccountBinding and returns that
 * reply unchanged as the task result, touching no local data.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class BindingStateTask extends ActivityTask
{
  final UserAccountProvider owner;

  BindingStateTask(UserAccountProvider provider, Activity activity, Callback callback)
  {
    super(activity, callback);
    this.owner = provider;
  }

  @Override
  public final Object call()
  {
    return this.owner.remoteApi.queryAccountBinding();
  }
}
