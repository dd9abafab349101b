package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Runs doLoginByType off the calling thread; its LoginWrapper is the task result.
 */
final class LoginByTypeTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String localPath;
  private final int loginType;
  private final String ticket;
  private final String openId;

  LoginByTypeTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, String paramString1, int paramInt, String paramString2, String paramString3)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
    this.localPath = paramString1;
    this.loginType = paramInt;
    this.ticket = paramString2;
    this.openId = paramString3;
  }

  @Override
  public final Object call()
  {
    // The argument order differs from the constructor: path, type, ticket, open id.
    return this.owner.doLoginByType(this.localPath, this.loginType, this.ticket, this.openId);
  }
}
