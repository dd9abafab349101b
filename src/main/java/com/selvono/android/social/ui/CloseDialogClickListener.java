/*
 * Button handler that dismisses whatever dialog is currently held in activity.actionDialog, which
 * need not be the dialog passed to onClick.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CloseDialogClickListener implements DialogInterface.OnClickListener {
    final NearBuyHousePersonInfoActivity activity;

    CloseDialogClickListener(NearBuyHousePersonInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.actionDialog.dismiss();
    }
}
