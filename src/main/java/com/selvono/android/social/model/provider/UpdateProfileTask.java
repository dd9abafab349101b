/*
 * Forwards five strings, in the order received, to the remote submitRegistration call and returns
 * its reply; UserAccountProvider.resetPassword fills them with type, account, verify code, old
 * password and new password.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class UpdateProfileTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String valueOne;
  private final String valueTwo;
  private final String valueThree;
  private final String valueFour;
  private final String valueFive;

  UpdateProfileTask(UserAccountProvider provider, Activity activity, Callback callback, String valueOne, String valueTwo, String valueThree, String valueFour, String valueFive)
  {
    super(activity, callback);
    this.owner = provider;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
  }

  @Override
  public final Object call()
  {
    // Nothing is stored locally, whatever the reply's status.
    return this.owner.remoteApi.submitRegistration(this.valueOne, this.valueTwo, this.valueThree, this.valueFour, this.valueFive);
  }
}
