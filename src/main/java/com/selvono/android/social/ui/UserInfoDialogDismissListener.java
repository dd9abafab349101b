package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class UserInfoDialogDismissListener
  implements DialogInterface.OnClickListener
{
  final EsfUserInfoPhoneActivity userInfoActivity;

  UserInfoDialogDismissListener(EsfUserInfoPhoneActivity paramEsfUserInfoPhoneActivity)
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
