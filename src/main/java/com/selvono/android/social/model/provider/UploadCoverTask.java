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
 * Saves the bitmap to a temporary file, uploads it and sets it as the cover.
 */
final class UploadCoverTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final Bitmap bitmap;

  UploadCoverTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, Bitmap paramBitmap)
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
    // The bitmap is recycled here, so the caller must not draw or reuse it after passing it in.
    AppUtils2.recycleBitmap(this.bitmap);
    QiNiuImageUploader localQiNiuImageUploader = new QiNiuImageUploader();
    QiNiuEntity localQiNiuEntity = localQiNiuImageUploader.uploadImageAdaptive(this.owner.context, null, str);
    // If the upload returns null, nothing is sent and the failure is reported.
    if (localQiNiuEntity == null)
      throw new RuntimeException("上传图片失败");
    str = localQiNiuEntity.getMultimediaPath();
    this.response = this.owner.remoteApi.updateCover(str);
    if (this.response.getMeta().getStatus() == 0)
    {
      UserDetail localUserDetail = this.owner.getCurrentUser();
      localUserDetail.setCover(str);
      UserAccountProvider.saveUserDetail(localUserDetail);
    }
    return null;
  }
}
