/*
 * Dialog button handler for the publish screen that only closes its dialog; onClick does not use
 * the stored host.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PublishDismissListener implements DialogInterface.OnClickListener {
   final EsfRealPublishActivity host;

   PublishDismissListener(EsfRealPublishActivity host) {
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
