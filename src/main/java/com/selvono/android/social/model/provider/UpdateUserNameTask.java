/*
 * Sends the name through the remote changeNickname call and, on status 0, stores it as the current
 * user's userName; UserAccountProvider starts this task from setLoubaNumber.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

final class UpdateUserNameTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String userName;

  UpdateUserNameTask(UserAccountProvider provider, Activity activity, Callback callback, String userName)
  {
    super(activity, callback);
    this.owner = provider;
    this.userName = userName;
  }

  @Override
  public final Object call()
  {
    this.response = this.owner.remoteApi.changeNickname(this.userName);
    if (this.response.getMeta().getStatus() == 0)
    {
      UserDetail user = this.owner.getCurrentUser();
      // Only the userName field of the stored user changes; the nickname kept by
      // UpdateNickNameTask is left alone.
      user.setUserName(this.userName);
      UserAccountProvider.saveUserDetail(user);
    }
    return null;
  }
}
