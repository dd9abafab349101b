/*
 * Dialog button handler that dismisses activity.actionDialog, the field the person-info screen
 * reassigns each time it shows an alert.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    final NearBuyHousePersonInfoActivity activity;

    DialogDismissClickListener(NearBuyHousePersonInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.actionDialog.dismiss();
    }
}
