/*
 * When a dialog button is pressed, dismisses the person-info activity's current actionDialog; the
 * clicked dialog argument itself is ignored.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class ClosePersonInfoDialogClickListener implements DialogInterface.OnClickListener {
    final NearBuyHousePersonInfoActivity activity;

    ClosePersonInfoDialogClickListener(NearBuyHousePersonInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.actionDialog.dismiss();
    }
}
