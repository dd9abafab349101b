/*
 * Carries the arguments of a ticket-based login into the provider's doLoginByType, which uploads
 * the local avatar, logs in and saves the session on success; the LoginWrapper it returns becomes
 * the task result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class LoginByTypeTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String localPath;
  private final int loginType;
  private final String ticket;
  private final String openId;

  LoginByTypeTask(UserAccountProvider provider, Activity activity, Callback callback, String localPath, int loginType, String ticket, String openId)
  {
    super(activity, callback);
    this.owner = provider;
    this.localPath = localPath;
    this.loginType = loginType;
    this.ticket = ticket;
    this.openId = openId;
  }

  @Override
  public final Object call()
  {
    return this.owner.doLoginByType(this.localPath, this.loginType, this.ticket, this.openId);
  }
}
