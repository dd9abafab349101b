/*
 * Sends the user from the YanZhenMa screen to phone login, carrying over the typed phone number,
 * and finishes this screen. The push-left transition is applied both before and after
 * startActivity, and the screen is finished last.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class YanZhenLoginListener
  implements DialogInterface.OnClickListener
{
  final YanZhenCallback callback;

  YanZhenLoginListener(YanZhenCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    AnimDisplayMode modeBefore = AnimDisplayMode.PUSH_LEFT;
    EsfYanZhenMaActivity screenBefore = this.callback.activity;
    UIHelper.animSwitchActivity(screenBefore, modeBefore);
    Intent intent = new Intent(this.callback.activity, PhoneNumberLoginActivity.class);
    // The phone is read from the input field when the button is pressed, not from a stored value.
    String phone = this.callback.activity.phoneInput.getText().toString();
    intent.putExtra("phoneNumber", phone);
    this.callback.activity.startActivity(intent);
    AnimDisplayMode modeAfter = AnimDisplayMode.PUSH_LEFT;
    EsfYanZhenMaActivity screenAfter = this.callback.activity;
    UIHelper.animSwitchActivity(screenAfter, modeAfter);
    // Finishing comes after the second animation call, so this screen leaves the back stack once
    // the switch is set up.
    this.callback.activity.finish();
  }
}
