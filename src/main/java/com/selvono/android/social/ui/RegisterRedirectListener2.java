package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class RegisterRedirectListener2
  implements DialogInterface.OnClickListener
{
  final EsfUserInfoPhoneActivity userInfoActivity;

  RegisterRedirectListener2(EsfUserInfoPhoneActivity paramEsfUserInfoPhoneActivity)
  {
    this.userInfoActivity = paramEsfUserInfoPhoneActivity;
  }

  /**
   * Closes the clicked dialog, opens phone registration in "register" style and finishes this
   * activity. The push-right transition is applied after finish.
   */
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    Intent localIntent = new Intent(this.userInfoActivity, RegisterPhoneNumberActivity.class);
    localIntent.putExtra("style", "register");
    this.userInfoActivity.startActivity(localIntent);
    this.userInfoActivity.finish();
    AnimDisplayMode localAnimDisplayMode = AnimDisplayMode.PUSH_RIGHT;
    UIHelper.animSwitchActivity(this.userInfoActivity, localAnimDisplayMode);
  }
}
