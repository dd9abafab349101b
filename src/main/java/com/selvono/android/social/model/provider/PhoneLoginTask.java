/*
 * Sends username and password to the remote registerUser call and returns its reply; on status 0
 * it saves the login, stores the username as token and then tells the id store of the login.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.face.Callback;

final class PhoneLoginTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String username;
  private final String password;

  PhoneLoginTask(UserAccountProvider provider, Activity activity, Callback callback, String username, String password)
  {
    super(activity, callback);
    this.owner = provider;
    this.username = username;
    this.password = password;
  }

  @Override
  public final Object call()
  {
    LoginWrapper wrapper = this.owner.remoteApi.registerUser(this.username, this.password);
    if (wrapper.getMeta().getStatus() == 0)
    {
      this.owner.saveLogin(wrapper.getResponse());
      // getToken reads this value back, so from now on the username is what AccountStatusTask
      // finds.
      this.owner.setToken(this.username);
      ModelManager.getInstance().getIdStore().onLogin();
    }
    return wrapper;
  }
}
