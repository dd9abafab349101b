package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

final class UpdateCoverUrlTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String url;

  UpdateCoverUrlTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, String paramString)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
    this.url = paramString;
  }

  @Override
  public final Object call()
  {
    String str;
    // Web addresses are used as they are, local files are uploaded first
    if (this.url.startsWith("http://"))
    {
      str = this.url;
    }
    else
    {
      QiNiuImageUploader localQiNiuImageUploader = new QiNiuImageUploader();
      QiNiuEntity localQiNiuEntity = localQiNiuImageUploader.uploadImageAdaptive(this.owner.context, null, this.url);
      // When the upload fails, str stays null, and null is sent as the cover.
      if (localQiNiuEntity != null)
        str = localQiNiuEntity.getMultimediaPath();
      else
        str = null;
    }
    this.response = this.owner.remoteApi.updateCover(str);
    if (this.response.getMeta().getStatus() == 0)
    {
      UserDetail localUserDetail = this.owner.getCurrentUser();
      localUserDetail.setCover(str);
      UserAccountProvider.saveUserDetail(localUserDetail);
    }
    // The result is null; the server reply is kept in response.
    return null;
  }
}
