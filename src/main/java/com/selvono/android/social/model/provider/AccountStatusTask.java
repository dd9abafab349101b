/*
 * Decides an account state code as an ActivityTask: without a stored token it answers at once with
 * no network call, and otherwise the status in the server's checkAccountStatus reply picks the
 * code.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class AccountStatusTask extends ActivityTask
{
  final UserAccountProvider owner;

  AccountStatusTask(UserAccountProvider provider, Activity activity, Callback callback)
  {
    super(activity, callback);
    this.owner = provider;
  }

  // 3 when no phone is stored, 2 when the server answers status 115, else 1
  @Override
  public final Object call()
  {
    if (this.owner.getToken() == null)
      return Integer.valueOf(3);
    if (this.owner.remoteApi.checkAccountStatus().getMeta().getStatus() == 115)
      return Integer.valueOf(2);
    return Integer.valueOf(1);
  }
}
