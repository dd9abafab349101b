/*
 * Requests a captcha again when the dialog button is pressed. The progress dialog is shown first
 * because YanZhenCallback dismisses registerDialog on both success and failure. The request runs
 * with the activity's own callback, and the clicked dialog is closed last.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class YanZhenResendListener
  implements DialogInterface.OnClickListener
{
  final EsfYanZhenMaActivity activity;

  YanZhenResendListener(EsfYanZhenMaActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.registerDialog.show();
    EsfYanZhenMaActivity screen = this.activity;
    EsfYanZhenMaActivity context = this.activity;
    // The activity is passed both as the screen and as the context.
    EsfYanZhenMaActivity.requestCaptcha(screen, context, this.activity.callback);
    dialog.dismiss();
  }
}
