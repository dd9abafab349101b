package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.face.Callback;

/**
 * Logs in by type and credential. On success it saves the detail and notifies the id store.
 */
final class LoginWithCodeTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final int loginType;
  private final String credential;

  LoginWithCodeTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, int paramInt, String paramString)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
    this.loginType = paramInt;
    this.credential = paramString;
  }

  @Override
  public final Object call()
  {
    LoginWrapper localLoginWrapper = this.owner.remoteApi.loginById(this.loginType, this.credential);
    // The stored token is not changed by this login.
    if (localLoginWrapper.getMeta().getStatus() == 0)
    {
      this.owner.saveLogin(localLoginWrapper.getResponse());
      ModelManager.getInstance().getIdStore().onLogin();
    }
    return localLoginWrapper;
  }
}
