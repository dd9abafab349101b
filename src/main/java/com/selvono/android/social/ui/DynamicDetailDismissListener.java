/*
 * Cancel button of a dialog on the dynamic detail screen; it only dismisses the dialog and leaves
 * activity state unchanged.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DynamicDetailDismissListener implements DialogInterface.OnClickListener {
    final DynamicDetailActivity activity;

    DynamicDetailDismissListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
