/*
 * Reports the result of a prize exchange. On success it shows the response's meta message in a
 * custom toast, falling back to a fixed error text when the message is null; failures show
 * nothing.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.entity.DuiHuanResult;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.CustomToast;

final class PrizeExchangeCallback
  implements Callback<DuiHuanResult>
{
  final PrizeExchangeAdapter adapter;

  PrizeExchangeCallback(PrizeExchangeAdapter prizeexchangeadapter)
  {
    adapter = prizeexchangeadapter;
  }

  public final void onSucceed(DuiHuanResult duihuanresult)
  {
    String s = duihuanresult.getMeta().getMsg();
    String message = s == null ? "error:\u5151\u6362\u9519\u8bef" : s;
    CustomToast.show(adapter.activity, message);
  }

  public final void onFail(String s)
  {
  }
}
