/*
 * Closes the user info screen's alert dialog through the activity's field; the dialog and button
 * passed in are ignored.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class UserInfoVerifyDismissListener2
  implements DialogInterface.OnClickListener
{
  final EsfUserInfoPhoneActivity userInfoActivity;

  UserInfoVerifyDismissListener2(EsfUserInfoPhoneActivity userInfoActivity)
  {
    this.userInfoActivity = userInfoActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.userInfoActivity.alertDialog.dismiss();
  }
}
