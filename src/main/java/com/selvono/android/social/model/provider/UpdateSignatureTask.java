package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

/**
 * Sends a new signature. The local copy is updated only on status 0.
 */
final class UpdateSignatureTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String signature;

  UpdateSignatureTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, String paramString)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
    this.signature = paramString;
  }

  @Override
  public final Object call()
  {
    this.response = this.owner.remoteApi.updateSignature(this.signature);
    if (this.response.getMeta().getStatus() == 0)
    {
      UserDetail localUserDetail = this.owner.getCurrentUser();
      localUserDetail.setSignature(this.signature);
      UserAccountProvider.saveUserDetail(localUserDetail);
    }
    return null;
  }
}
