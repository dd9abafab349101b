/*
 * Negative button of the newest list's delete dialog; it only dismisses the dialog, so nothing is
 * deleted.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DynamicNewestDismissListener implements DialogInterface.OnClickListener {
    final DynamicNewestActivity activity;

    DynamicNewestDismissListener(DynamicNewestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
