package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class UserInfoLoadTask extends PagedApiTask
{
  final EsfUserInfoPhoneActivity userInfoActivity;
  private final Activity activity;

  UserInfoLoadTask(EsfUserInfoPhoneActivity paramEsfUserInfoPhoneActivity, Activity paramActivity1, Callback paramCallback, Activity paramActivity2)
  {
    super(paramActivity1, paramCallback);
    this.userInfoActivity = paramEsfUserInfoPhoneActivity;
    this.activity = paramActivity2;
  }

  /**
   * Calls changePhone with the activity's phoneNumber and captcha. The two page arguments are not
   * used.
   */
  @Override
  public final Object fetchPage(int paramInt1, int paramInt2)
  {
    EsfHouseApi localEsfHouseApi = new EsfHouseApi(this.activity);
    EsfUserInfoPhoneActivity localEsfUserInfoPhoneActivity = this.userInfoActivity;
    String str1 = this.userInfoActivity.phoneNumber;
    String str2 = this.userInfoActivity.captcha;
    // The result is kept in regWrapper as well as returned.
    localEsfUserInfoPhoneActivity.regWrapper = localEsfHouseApi.changePhone(str1, str2);
    return this.userInfoActivity.regWrapper;
  }
}
