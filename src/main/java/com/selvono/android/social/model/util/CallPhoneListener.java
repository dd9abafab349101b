/*
 * Positive button of the call dialog built by UiUtils.showCallDialog: it dials the stored number,
 * then closes the dialog.
 */
package com.selvono.android.social.model.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.selvono.android.social.ui.utils.UIHelper;

final class CallPhoneListener
  implements DialogInterface.OnClickListener
{
  private final Activity activity;
  private final String phoneNumber;

  CallPhoneListener(Activity activity, String phoneNumber)
  {
    this.activity = activity;
    this.phoneNumber = phoneNumber;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Each 转 character becomes a comma before dialing.
    UIHelper.callPhone(this.activity, this.phoneNumber.replace("转", ","));
    dialog.dismiss();
  }
}
