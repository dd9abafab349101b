/*
 * On a dialog button click, closes the dialog referenced by activity.actionDialog at that moment
 * and does nothing else.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class ConfirmCloseClickListener implements DialogInterface.OnClickListener {
    final NearBuyHousePersonInfoActivity activity;

    ConfirmCloseClickListener(NearBuyHousePersonInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.actionDialog.dismiss();
    }
}
