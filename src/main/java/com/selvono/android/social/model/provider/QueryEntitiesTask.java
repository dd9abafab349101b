/*
 * Sends a type code and a value to the remote bindAccount call and returns the server's reply as
 * the task result; no local state changes.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class QueryEntitiesTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final int type;
  private final String value;

  QueryEntitiesTask(UserAccountProvider provider, Activity activity, Callback callback, int type, String value)
  {
    super(activity, callback);
    this.owner = provider;
    this.type = type;
    this.value = value;
  }

  @Override
  public final Object call()
  {
    return this.owner.remoteApi.bindAccount(this.type, this.value);
  }
}
