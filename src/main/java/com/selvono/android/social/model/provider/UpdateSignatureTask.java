/*
 * Sends the text through the remote updateSignature call and, on status 0, stores it as the
 * current user's signature; UserAccountProvider starts this task from both updateSignature and
 * updateBirthday.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

final class UpdateSignatureTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String signature;

  UpdateSignatureTask(UserAccountProvider provider, Activity activity, Callback callback, String signature)
  {
    super(activity, callback);
    this.owner = provider;
    this.signature = signature;
  }

  @Override
  public final Object call()
  {
    // The reply is left in response, and call() returns null.
    this.response = this.owner.remoteApi.updateSignature(this.signature);
    if (this.response.getMeta().getStatus() == 0)
    {
      UserDetail user = this.owner.getCurrentUser();
      user.setSignature(this.signature);
      UserAccountProvider.saveUserDetail(user);
    }
    return null;
  }
}
