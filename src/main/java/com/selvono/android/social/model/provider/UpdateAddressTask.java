/*
 * Sends the address through the remote updateAvatar call and, on status 0, copies it into the
 * stored current user; the reply stays in response and call() returns null.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

final class UpdateAddressTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String address;

  UpdateAddressTask(UserAccountProvider provider, Activity activity, Callback callback, String address)
  {
    super(activity, callback);
    this.owner = provider;
    this.address = address;
  }

  @Override
  public final Object call()
  {
    this.response = this.owner.remoteApi.updateAvatar(this.address);
    if (this.response.getMeta().getStatus() == 0)
    {
      // The local copy changes only after the server accepted the value, so a failed request
      // leaves it as it was.
      UserDetail user = this.owner.getCurrentUser();
      user.setAddress(this.address);
      UserAccountProvider.saveUserDetail(user);
    }
    return null;
  }
}
