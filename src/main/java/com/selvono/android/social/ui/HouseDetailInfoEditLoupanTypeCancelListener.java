/*
 * Dialog button handler that reports RESULT_CANCELED and then finishes the loupan-type activity.
 * The result is set before finish so that the caller receives it.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.DialogInterface;

final class HouseDetailInfoEditLoupanTypeCancelListener implements DialogInterface.OnClickListener
{
  final HouseDetailInfoEditLoupanTypeActivity activity;
  HouseDetailInfoEditLoupanTypeCancelListener(HouseDetailInfoEditLoupanTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
     activity.setResult(Activity.RESULT_CANCELED);
     activity.finish();
  }
}
