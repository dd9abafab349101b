/*
 * Checks the text typed into the captcha dialog against the digits it shows. Only on a match does
 * it close the dialog and ask the message store to exchange the selected prize, reporting through
 * the adapter's shared callback.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selvono.android.social.model.ModelManager;

final class CaptchaConfirmListener
  implements android.content.DialogInterface.OnClickListener
{
  final PrizeExchangeAdapter adapter;
  private final View dialogView;

  CaptchaConfirmListener(PrizeExchangeAdapter prizeexchangeadapter, View view)
  {
    adapter = prizeexchangeadapter;
    dialogView = view;
  }

  public final void onClick(DialogInterface dialoginterface, int i)
  {
    adapter.codeInput = (EditText)dialogView.findViewById(2131233984);
    // Rebuilt from the digits on screen at each press, so a refresh just before pressing is
    // honoured; for example, digits 3, 7, 1, 9 give "3719".
    adapter.verifyCode = PrizeExchangeAdapter.joinDigits(adapter.captchaDigits);
    String s = adapter.codeInput.getText().toString();
    if(s.equals(""))
    {
      Toast.makeText(adapter.activity, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801\uFF01", 2000).show();
    }
    else if(!s.equals(adapter.verifyCode))
    {
      Toast.makeText(adapter.activity, "\u9a8c\u8bc1\u7801\u4e0d\u6b63\u786e\uFF01", 2000).show();
    }
    else if(s.equals(adapter.verifyCode))
    {
      dialoginterface.dismiss();
      // giftId and giftType must already be set by the row's exchange click, since intValue throws
      // if either is null.
      ModelManager.getInstance().getMessageStore().exchangePrize(adapter.activity, adapter.callback, adapter.giftId.intValue(), adapter.giftType.intValue());
    }
  }
}
