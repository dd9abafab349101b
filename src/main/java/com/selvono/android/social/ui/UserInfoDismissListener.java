package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class UserInfoDismissListener
  implements DialogInterface.OnClickListener
{
  final EsfUserInfoPhoneActivity userInfoActivity;

  UserInfoDismissListener(EsfUserInfoPhoneActivity paramEsfUserInfoPhoneActivity)
  {
    this.userInfoActivity = paramEsfUserInfoPhoneActivity;
  }

  /**
   * Closes the activity's exitDialog field, not the dialog passed in.
   */
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.userInfoActivity.exitDialog.dismiss();
  }
}
