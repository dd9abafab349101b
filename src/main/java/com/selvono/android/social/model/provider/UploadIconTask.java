package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.graphics.Bitmap;

import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.IFileDao;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.StoragePaths;

/**
 * Same steps as UploadCoverTask, but the result goes to updateIcon and the icon field.
 */
final class UploadIconTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final Bitmap bitmap;

  UploadIconTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, Bitmap paramBitmap)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
    this.bitmap = paramBitmap;
  }

  @Override
  public final Object call()
  {
    String str = StoragePaths.getTempPath(this.owner.context);
    new StorageFileDao(this.owner.context).saveBitmap(IFileDao.StoreType.SDCard, str, this.bitmap);
    // The bitmap is recycled right after saving, so the caller must not use it again.
    AppUtils2.recycleBitmap(this.bitmap);
    QiNiuImageUploader localQiNiuImageUploader = new QiNiuImageUploader();
    QiNiuEntity localQiNiuEntity = localQiNiuImageUploader.uploadImageAdaptive(this.owner.context, null, str);
    // On a null upload result, nothing is sent or stored, and the callback hears of the failure.
    if (localQiNiuEntity == null)
      throw new RuntimeException("上传图片失败");
    str = localQiNiuEntity.getMultimediaPath();
    this.response = this.owner.remoteApi.updateIcon(str);
    if (this.response.getMeta().getStatus() == 0)
    {
      UserDetail localUserDetail = this.owner.getCurrentUser();
      localUserDetail.setIcon(str);
      UserAccountProvider.saveUserDetail(localUserDetail);
    }
    return null;
  }
}
