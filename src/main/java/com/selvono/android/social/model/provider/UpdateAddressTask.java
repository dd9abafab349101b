package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

/**
 * Sends the string through updateAvatar. On status 0 the local address is updated.
 */
final class UpdateAddressTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String address;

  UpdateAddressTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, String paramString)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
    this.address = paramString;
  }

  @Override
  public final Object call()
  {
    this.response = this.owner.remoteApi.updateAvatar(this.address);
    if (this.response.getMeta().getStatus() == 0)
    {
      UserDetail localUserDetail = this.owner.getCurrentUser();
      localUserDetail.setAddress(this.address);
      UserAccountProvider.saveUserDetail(localUserDetail);
    }
    return null;
  }
}
