/*
 * Sends the phone-change request for the user info screen as a PagedApiTask. It reads the phone
 * number and captcha the activity holds. The response wrapper is stored on the activity's
 * regWrapper and also returned.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class UserInfoLoadTask extends PagedApiTask
{
  final EsfUserInfoPhoneActivity userInfoActivity;
  private final Activity activity;

  /**
   * callerActivity goes to the base task with the callback, and the separate activity argument is
   * used only to build the API client.
   */
  UserInfoLoadTask(EsfUserInfoPhoneActivity userInfoActivity, Activity callerActivity, Callback callback, Activity activity)
  {
    super(callerActivity, callback);
    this.userInfoActivity = userInfoActivity;
    this.activity = activity;
  }

  /**
   * pageIndex and pageSize are ignored; each call sends one changePhone request.
   */
  @Override
  public final Object fetchPage(int pageIndex, int pageSize)
  {
    EsfHouseApi api = new EsfHouseApi(this.activity);
    EsfUserInfoPhoneActivity screen = this.userInfoActivity;
    String phone = this.userInfoActivity.phoneNumber;
    String captcha = this.userInfoActivity.captcha;
    // Storing the result on the activity keeps it there after the task ends; the return value is
    // that same field.
    screen.regWrapper = api.changePhone(phone, captcha);
    return this.userInfoActivity.regWrapper;
  }
}
