package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

/**
 * Sends the address through updateSettings. The local email is updated only on status 0.
 */
final class UpdateEmailTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String email;

  UpdateEmailTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, String paramString)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
    this.email = paramString;
  }

  @Override
  public final Object call()
  {
    this.response = this.owner.remoteApi.updateSettings(this.email);
    if (this.response.getMeta().getStatus() == 0)
    {
      UserDetail localUserDetail = this.owner.getCurrentUser();
      // A null email is stored as the text "null".
      localUserDetail.setEmail(String.valueOf(this.email));
      UserAccountProvider.saveUserDetail(localUserDetail);
    }
    return null;
  }
}
