/*
 * Draws a fresh random four-digit captcha when the dialog view is tapped and stores the new
 * digits, so the confirm check compares against them.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class CaptchaRefreshListener
  implements android.view.View.OnClickListener
{

    final PrizeExchangeAdapter adapter;

    CaptchaRefreshListener(PrizeExchangeAdapter prizeexchangeadapter)
    {
        adapter = prizeexchangeadapter;
    }

    public final void onClick(View view)
    {
        adapter.captchaDigits = adapter.captchaView.showCode(PrizeExchangeAdapter.generateCaptcha());
    }
}
