/*
 * Closes the captcha dialog from one of its buttons, leaving the chosen prize unsent and the
 * adapter's captcha state as it was.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

final class CaptchaCancelListener
  implements android.content.DialogInterface.OnClickListener
{
  final PrizeExchangeAdapter adapter;

  CaptchaCancelListener(PrizeExchangeAdapter prizeexchangeadapter)
  {
    adapter = prizeexchangeadapter;
  }

  public final void onClick(DialogInterface dialoginterface, int i)
  {
    dialoginterface.dismiss();
  }
}
