package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class UserInfoVerifyDismissListener2
  implements DialogInterface.OnClickListener
{
  final EsfUserInfoPhoneActivity userInfoActivity;

  UserInfoVerifyDismissListener2(EsfUserInfoPhoneActivity paramEsfUserInfoPhoneActivity)
  {
    this.userInfoActivity = paramEsfUserInfoPhoneActivity;
  }

  /**
   * Closes the activity's alertDialog field, not the dialog passed in.
   */
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.userInfoActivity.alertDialog.dismiss();
  }
}
