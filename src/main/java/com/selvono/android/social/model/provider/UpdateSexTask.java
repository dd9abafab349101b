/*
 * Sends the sex code through the remote queryAccountById call; on status 0 the stored user's sex
 * becomes the code as text, so 2 is saved as "2". The reply stays in response.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

final class UpdateSexTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final int sex;

  UpdateSexTask(UserAccountProvider provider, Activity activity, Callback callback, int sex)
  {
    super(activity, callback);
    this.owner = provider;
    this.sex = sex;
  }

  @Override
  public final Object call()
  {
    this.response = this.owner.remoteApi.queryAccountById(this.sex);
    if (this.response.getMeta().getStatus() == 0)
    {
      UserDetail user = this.owner.getCurrentUser();
      user.setSex(String.valueOf(this.sex));
      UserAccountProvider.saveUserDetail(user);
    }
    return null;
  }
}
