/*
 * Closes the user info screen's exit dialog through the activity's field; the DialogInterface
 * passed in is not used.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class UserInfoDismissListener
  implements DialogInterface.OnClickListener
{
  final EsfUserInfoPhoneActivity userInfoActivity;

  UserInfoDismissListener(EsfUserInfoPhoneActivity userInfoActivity)
  {
    this.userInfoActivity = userInfoActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.userInfoActivity.exitDialog.dismiss();
  }
}
