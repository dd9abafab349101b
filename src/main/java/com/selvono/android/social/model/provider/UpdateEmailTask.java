/*
 * Sends the email through the remote updateSettings call; on status 0 the stored current user gets
 * the new email, and the reply is left in response while call() returns null.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

final class UpdateEmailTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String email;

  UpdateEmailTask(UserAccountProvider provider, Activity activity, Callback callback, String email)
  {
    super(activity, callback);
    this.owner = provider;
    this.email = email;
  }

  @Override
  public final Object call()
  {
    this.response = this.owner.remoteApi.updateSettings(this.email);
    if (this.response.getMeta().getStatus() == 0)
    {
      UserDetail user = this.owner.getCurrentUser();
      // String.valueOf turns a null email into the four-letter text "null" instead of null.
      user.setEmail(String.valueOf(this.email));
      UserAccountProvider.saveUserDetail(user);
    }
    return null;
  }
}
