package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

/**
 * Sends the name through changeNickname. The local user name is updated only on status 0.
 */
final class UpdateUserNameTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String userName;

  UpdateUserNameTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, String paramString)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
    this.userName = paramString;
  }

  @Override
  public final Object call()
  {
    this.response = this.owner.remoteApi.changeNickname(this.userName);
    if (this.response.getMeta().getStatus() == 0)
    {
      UserDetail localUserDetail = this.owner.getCurrentUser();
      localUserDetail.setUserName(this.userName);
      UserAccountProvider.saveUserDetail(localUserDetail);
    }
    return null;
  }
}
