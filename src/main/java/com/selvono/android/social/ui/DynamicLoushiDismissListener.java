/*
 * Cancel button of a dialog on the loushi detail screen; it only dismisses the dialog and changes
 * no activity state.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DynamicLoushiDismissListener implements DialogInterface.OnClickListener {
    final DynamicLoushiDetailActivity activity;

    DynamicLoushiDismissListener(DynamicLoushiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
