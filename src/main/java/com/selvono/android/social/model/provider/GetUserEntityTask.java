package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Sends the string through updateProfile. The reply goes straight to the callback.
 */
final class GetUserEntityTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String idCard;

  GetUserEntityTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, String paramString)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
    this.idCard = paramString;
  }

  @Override
  public final Object call()
  {
    return this.owner.remoteApi.updateProfile(this.idCard);
  }
}
