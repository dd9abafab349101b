/*
 * Passes the idCard string to the remote updateProfile call and returns that reply as the task
 * result, leaving the stored user unchanged.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class GetUserEntityTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String idCard;

  GetUserEntityTask(UserAccountProvider provider, Activity activity, Callback callback, String idCard)
  {
    super(activity, callback);
    this.owner = provider;
    this.idCard = idCard;
  }

  @Override
  public final Object call()
  {
    return this.owner.remoteApi.updateProfile(this.idCard);
  }
}
