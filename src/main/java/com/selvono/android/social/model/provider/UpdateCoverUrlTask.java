package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

final class UpdateCoverUrlTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String url;

  UpdateCoverUrlTask(UserAccountProvider provider, Activity activity, Callback callback, String url)
  {
    super(activity, callback);
    this.owner = provider;
    this.url = url;
  }

  @Override
  public final Object call()
  {
    String path;
    // Web addresses are used as they are, local files are uploaded first
    if (this.url.startsWith("http://"))
    {
      path = this.url;
    }
    else
    {
      QiNiuImageUploader uploader = new QiNiuImageUploader();
      QiNiuEntity uploaded = uploader.uploadImageAdaptive(this.owner.context, null, this.url);
      // When the upload fails, path stays null, and null is sent as the cover.
      if (uploaded != null)
        path = uploaded.getMultimediaPath();
      else
        path = null;
    }
    this.response = this.owner.remoteApi.updateCover(path);
    if (this.response.getMeta().getStatus() == 0)
    {
      UserDetail user = this.owner.getCurrentUser();
      user.setCover(path);
      UserAccountProvider.saveUserDetail(user);
    }
    // The result is null; the server reply is kept in response.
    return null;
  }
}
