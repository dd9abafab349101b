package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.graphics.Bitmap;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.IFileDao;
import com.selvono.android.social.model.util.StoragePaths;

/**
 * Registers through doLogin with an avatar taken from a bitmap.
 */
final class RegisterWithAvatarTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final Bitmap bitmap;
  private final String token;
  private final String openId;
  private final String nickname;

  RegisterWithAvatarTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, Bitmap paramBitmap, String paramString1, String paramString2, String paramString3)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
    this.bitmap = paramBitmap;
    this.token = paramString1;
    this.openId = paramString2;
    this.nickname = paramString3;
  }

  @Override
  public final Object call()
  {
    String str = StoragePaths.getTempPath(this.owner.context);
    // The bitmap is written to a temporary file because doLogin uploads from a path. Unlike the
    // upload tasks, it is not recycled here.
    new StorageFileDao(this.owner.context).saveBitmap(IFileDao.StoreType.SDCard, str, this.bitmap);
    return this.owner.doLogin(str, this.token, this.openId, this.nickname);
  }
}
