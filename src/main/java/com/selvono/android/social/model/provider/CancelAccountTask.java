/*
 * Sends the account string to the remote verifyCode call and keeps the reply in the inherited
 * response field, while call() itself always returns null.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class CancelAccountTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String account;

  CancelAccountTask(UserAccountProvider provider, Activity activity, Callback callback, String account)
  {
    super(activity, callback);
    this.owner = provider;
    this.account = account;
  }

  @Override
  public final Object call()
  {
    this.response = this.owner.remoteApi.verifyCode(this.account);
    return null;
  }
}
