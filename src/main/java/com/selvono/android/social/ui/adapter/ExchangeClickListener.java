package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.UserPrize;

/**
 * Exchange button handler. It opens the captcha dialog.
 */
final class ExchangeClickListener
  implements android.view.View.OnClickListener
{
  final PrizeExchangeAdapter adapter;
  private final UserPrize prize;

  ExchangeClickListener(PrizeExchangeAdapter prizeexchangeadapter, UserPrize userprize)
  {
    adapter = prizeexchangeadapter;
    prize = userprize;
  }

  public final void onClick(View view)
  {
    // The confirm listener sends the exchange for the prize of the clicked row.
    adapter.giftId = prize.getId();
    adapter.giftType = prize.getCityId();
    adapter.showCaptchaDialog();
  }
}
