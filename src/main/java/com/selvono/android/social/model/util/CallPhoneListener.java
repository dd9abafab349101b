package com.selvono.android.social.model.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.selvono.android.social.ui.utils.UIHelper;

final class CallPhoneListener
  implements DialogInterface.OnClickListener
{
  private final Activity activity;
  private final String phoneNumber;

  CallPhoneListener(Activity paramActivity, String paramString)
  {
    this.activity = paramActivity;
    this.phoneNumber = paramString;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Each "转" becomes a comma before dialing, so any digits after it follow as a comma-separated
    // suffix. phoneNumber must be non-null, and showCallDialog always passes a non-empty value.
    UIHelper.callPhone(this.activity, this.phoneNumber.replace("转", ","));
    paramDialogInterface.dismiss();
  }
}
