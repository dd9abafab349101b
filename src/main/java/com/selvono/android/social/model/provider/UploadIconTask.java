/*
 * Turns a bitmap into the user's icon. It saves the bitmap to a temporary SD-card file, uploads
 * that file with QiNiuImageUploader and sends the uploaded path to the server's updateIcon. On
 * status 0 it stores the same path as the local user's icon. call() returns null, and the reply is
 * kept in response.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.graphics.Bitmap;

import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.IFileDao;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.StoragePaths;

final class UploadIconTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final Bitmap bitmap;

  UploadIconTask(UserAccountProvider provider, Activity activity, Callback callback, Bitmap bitmap)
  {
    super(activity, callback);
    this.owner = provider;
    this.bitmap = bitmap;
  }

  @Override
  public final Object call()
  {
    String path = StoragePaths.getTempPath(this.owner.context);
    new StorageFileDao(this.owner.context).saveBitmap(IFileDao.StoreType.SDCard, path, this.bitmap);
    // Only the file is used from here on, so the bitmap goes to recycleBitmap as soon as it has
    // been written.
    AppUtils2.recycleBitmap(this.bitmap);
    QiNiuImageUploader uploader = new QiNiuImageUploader();
    QiNiuEntity uploaded = uploader.uploadImageAdaptive(this.owner.context, null, path);
    // On a null upload result, nothing is sent or stored, and the callback hears of the failure.
    if (uploaded == null)
      throw new RuntimeException("上传图片失败");
    // path now switches from the local temp file to the uploaded address, which both the server
    // and the local user receive.
    path = uploaded.getMultimediaPath();
    this.response = this.owner.remoteApi.updateIcon(path);
    if (this.response.getMeta().getStatus() == 0)
    {
      UserDetail user = this.owner.getCurrentUser();
      user.setIcon(path);
      UserAccountProvider.saveUserDetail(user);
    }
    return null;
  }
}
