/*
 * Sends the nickname through the remote updateNickName call and, only on status 0, saves it into
 * the stored current user; the reply stays in response while call() returns null.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

final class UpdateNickNameTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String nickName;

  UpdateNickNameTask(UserAccountProvider provider, Activity activity, Callback callback, String nickName)
  {
    super(activity, callback);
    this.owner = provider;
    this.nickName = nickName;
  }

  @Override
  public final Object call()
  {
    this.response = this.owner.remoteApi.updateNickName(this.nickName);
    if (this.response.getMeta().getStatus() == 0)
    {
      // getCurrentUser looks the user up by the stored login id, so a login must have been saved
      // first.
      UserDetail user = this.owner.getCurrentUser();
      user.setNickName(this.nickName);
      UserAccountProvider.saveUserDetail(user);
    }
    return null;
  }
}
