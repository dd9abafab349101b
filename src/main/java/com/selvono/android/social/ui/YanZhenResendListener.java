package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class YanZhenResendListener
  implements DialogInterface.OnClickListener
{
  final EsfYanZhenMaActivity activity;

  YanZhenResendListener(EsfYanZhenMaActivity paramEsfYanZhenMaActivity)
  {
    this.activity = paramEsfYanZhenMaActivity;
  }

  /**
   * Shows registerDialog before the request starts, since YanZhenCallback dismisses it on both
   * outcomes. The clicked dialog is closed afterwards.
   */
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.registerDialog.show();
    EsfYanZhenMaActivity localEsfYanZhenMaActivity1 = this.activity;
    EsfYanZhenMaActivity localEsfYanZhenMaActivity2 = this.activity;
    EsfYanZhenMaActivity.requestCaptcha(localEsfYanZhenMaActivity1, localEsfYanZhenMaActivity2, this.activity.callback);
    paramDialogInterface.dismiss();
  }
}
