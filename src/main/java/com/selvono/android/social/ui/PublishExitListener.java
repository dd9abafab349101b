/*
 * Confirm button for leaving the publish screen: it clears the saved publish criteria, closes the
 * dialog, finishes the host and applies the push-right transition.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class PublishExitListener implements DialogInterface.OnClickListener {
   final EsfRealPublishActivity host;

   PublishExitListener(EsfRealPublishActivity host) {
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The criteria are reset before the screen finishes, so the next publish starts with none
      // saved.
      EsfSharedPreUtils.createEsfPublishCriterial(this.host.activityRef).reSetEsfPublishCriteria();
      dialog.dismiss();
      this.host.finish();
      UIHelper.animSwitchActivity(this.host.activityRef, AnimDisplayMode.PUSH_RIGHT);
   }
}
