package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class YanZhenCancelListener
  implements DialogInterface.OnClickListener
{
  final EsfYanZhenMaActivity activity;

  YanZhenCancelListener(EsfYanZhenMaActivity paramEsfYanZhenMaActivity)
  {
    this.activity = paramEsfYanZhenMaActivity;
  }

  /**
   * Closes the activity's errorDialog field, not the dialog passed in.
   */
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.errorDialog.dismiss();
  }
}
