/*
 * Logs in with a login type and a credential through the remote loginById call and returns the
 * reply whatever its status.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.face.Callback;

final class LoginWithCodeTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final int loginType;
  private final String credential;

  LoginWithCodeTask(UserAccountProvider provider, Activity activity, Callback callback, int loginType, String credential)
  {
    super(activity, callback);
    this.owner = provider;
    this.loginType = loginType;
    this.credential = credential;
  }

  @Override
  public final Object call()
  {
    LoginWrapper wrapper = this.owner.remoteApi.loginById(this.loginType, this.credential);
    if (wrapper.getMeta().getStatus() == 0)
    {
      // Only status 0 saves the session; saveLogin throws when the user detail cannot be fetched,
      // which skips onLogin and ends call() with that exception.
      this.owner.saveLogin(wrapper.getResponse());
      ModelManager.getInstance().getIdStore().onLogin();
    }
    return wrapper;
  }
}
