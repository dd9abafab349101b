package com.selvono.android.social.ui.adapter;

import android.view.View;

/**
 * Exchange button handler. It opens the captcha dialog.
 */
final class ExchangeClickListener
  implements android.view.View.OnClickListener
{
  final PrizeExchangeAdapter adapter;

  ExchangeClickListener(PrizeExchangeAdapter prizeexchangeadapter)
  {
    adapter = prizeexchangeadapter;
  }

  public final void onClick(View view)
  {
    // The clicked row is not passed on, so the dialog is the same for every row.
    adapter.showCaptchaDialog();
  }
}
