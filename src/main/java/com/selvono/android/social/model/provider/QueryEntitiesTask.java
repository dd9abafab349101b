package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Sends type and value through bindAccount. The reply is returned without a local update.
 */
final class QueryEntitiesTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final int type;
  private final String value;

  QueryEntitiesTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, int paramInt, String paramString)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
    this.type = paramInt;
    this.value = paramString;
  }

  @Override
  public final Object call()
  {
    return this.owner.remoteApi.bindAccount(this.type, this.value);
  }
}
