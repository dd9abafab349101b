/*
 * Does the same as RegisterRedirectListener: it closes the dialog, opens phone-number registration
 * in "register" style, finishes the phone info screen, and animates the change.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class RegisterRedirectListener2
  implements DialogInterface.OnClickListener
{
  final EsfUserInfoPhoneActivity userInfoActivity;

  RegisterRedirectListener2(EsfUserInfoPhoneActivity userInfoActivity)
  {
    this.userInfoActivity = userInfoActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    Intent intent = new Intent(this.userInfoActivity, RegisterPhoneNumberActivity.class);
    intent.putExtra("style", "register");
    // The start, finish and animation run in this order, so the transition applies to the switch
    // just made and this screen does not stay on the back stack.
    this.userInfoActivity.startActivity(intent);
    this.userInfoActivity.finish();
    AnimDisplayMode displayMode = AnimDisplayMode.PUSH_RIGHT;
    UIHelper.animSwitchActivity(this.userInfoActivity, displayMode);
  }
}
