package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

/**
 * Sends a new nickname and, on status 0, copies it into the local user detail.
 */
final class UpdateNickNameTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String nickName;

  UpdateNickNameTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, String paramString)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
    this.nickName = paramString;
  }

  @Override
  public final Object call()
  {
    this.response = this.owner.remoteApi.updateNickName(this.nickName);
    if (this.response.getMeta().getStatus() == 0)
    {
      UserDetail localUserDetail = this.owner.getCurrentUser();
      localUserDetail.setNickName(this.nickName);
      UserAccountProvider.saveUserDetail(localUserDetail);
    }
    return null;
  }
}
