package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.face.Callback;

/**
 * On status 0 the user detail is saved, and the username becomes the stored token.
 */
final class PhoneLoginTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String username;
  private final String password;

  PhoneLoginTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, String paramString1, String paramString2)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
    this.username = paramString1;
    this.password = paramString2;
  }

  @Override
  public final Object call()
  {
    LoginWrapper localLoginWrapper = this.owner.remoteApi.registerUser(this.username, this.password);
    if (localLoginWrapper.getMeta().getStatus() == 0)
    {
      this.owner.saveLogin(localLoginWrapper.getResponse());
      // After this, getToken returns the username, so AccountStatusTask no longer reports 3.
      this.owner.setToken(this.username);
      ModelManager.getInstance().getIdStore().onLogin();
    }
    return localLoginWrapper;
  }
}
