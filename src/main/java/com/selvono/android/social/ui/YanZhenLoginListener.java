package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class YanZhenLoginListener
  implements DialogInterface.OnClickListener
{
  final YanZhenCallback callback;

  YanZhenLoginListener(YanZhenCallback paramYanZhenCallback)
  {
    this.callback = paramYanZhenCallback;
  }

  /**
   * Opens phone login with the typed phone number and finishes this screen. The push-left
   * transition is requested both before and after starting it, and finish comes last.
   */
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    AnimDisplayMode localAnimDisplayMode = AnimDisplayMode.PUSH_LEFT;
    EsfYanZhenMaActivity localEsfYanZhenMaActivity = this.callback.activity;
    UIHelper.animSwitchActivity(localEsfYanZhenMaActivity, localAnimDisplayMode);
    Intent localIntent = new Intent(this.callback.activity, PhoneNumberLoginActivity.class);
    String str = this.callback.activity.phoneInput.getText().toString();
    localIntent.putExtra("phoneNumber", str);
    this.callback.activity.startActivity(localIntent);
    AnimDisplayMode localAnimDisplayMode2 = AnimDisplayMode.PUSH_LEFT;
    EsfYanZhenMaActivity localEsfYanZhenMaActivity2 = this.callback.activity;
    UIHelper.animSwitchActivity(localEsfYanZhenMaActivity2, localAnimDisplayMode2);
    this.callback.activity.finish();
  }
}
