/*
 * Dialog button handler for the house detail screen that only closes its dialog; onClick does not
 * use the stored host.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DetailDialogDismissListener implements DialogInterface.OnClickListener {
   final EsfRealDetailActivity host;

   DetailDialogDismissListener(EsfRealDetailActivity host) {
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
