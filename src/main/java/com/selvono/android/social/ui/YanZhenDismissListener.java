package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class YanZhenDismissListener
  implements DialogInterface.OnClickListener
{
  final EsfYanZhenMaActivity activity;

  YanZhenDismissListener(EsfYanZhenMaActivity paramEsfYanZhenMaActivity)
  {
    this.activity = paramEsfYanZhenMaActivity;
  }

  /**
   * Closes only the dialog that was clicked.
   */
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
