/*
 * Writes the given bitmap to a temporary SD-card file, then passes that path with token, openId
 * and nickname to the provider's doLogin, whose LoginWrapper becomes the task result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.graphics.Bitmap;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.IFileDao;
import com.selvono.android.social.model.util.StoragePaths;

final class RegisterWithAvatarTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final Bitmap bitmap;
  private final String token;
  private final String openId;
  private final String nickname;

  RegisterWithAvatarTask(UserAccountProvider provider, Activity activity, Callback callback, Bitmap bitmap, String token, String openId, String nickname)
  {
    super(activity, callback);
    this.owner = provider;
    this.bitmap = bitmap;
    this.token = token;
    this.openId = openId;
    this.nickname = nickname;
  }

  @Override
  public final Object call()
  {
    String path = StoragePaths.getTempPath(this.owner.context);
    new StorageFileDao(this.owner.context).saveBitmap(IFileDao.StoreType.SDCard, path, this.bitmap);
    // doLogin uploads the image from this path, so the write above has to come first; if that
    // upload fails, the login still goes ahead without an avatar path.
    return this.owner.doLogin(path, this.token, this.openId, this.nickname);
  }
}
