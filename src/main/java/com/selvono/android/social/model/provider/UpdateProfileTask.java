package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Passes the five strings, in order, to submitRegistration. The reply goes straight to the
 * callback without any local update.
 */
final class UpdateProfileTask extends ActivityTask
{
  final UserAccountProvider owner;
  private final String valueOne;
  private final String valueTwo;
  private final String valueThree;
  private final String valueFour;
  private final String valueFive;

  UpdateProfileTask(UserAccountProvider paramUserAccountProvider, Activity paramActivity, Callback paramCallback, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
  {
    super(paramActivity, paramCallback);
    this.owner = paramUserAccountProvider;
    this.valueOne = paramString1;
    this.valueTwo = paramString2;
    this.valueThree = paramString3;
    this.valueFour = paramString4;
    this.valueFive = paramString5;
  }

  @Override
  public final Object call()
  {
    return this.owner.remoteApi.submitRegistration(this.valueOne, this.valueTwo, this.valueThree, this.valueFour, this.valueFive);
  }
}
