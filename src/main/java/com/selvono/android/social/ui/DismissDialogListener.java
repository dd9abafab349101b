/*
 * Dialog button handler for ActivityPrzeDetail whose click does nothing but close the dialog it
 * came from.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final ActivityPrzeDetail detailActivity;

    DismissDialogListener(ActivityPrzeDetail detailActivity) {
        this.detailActivity = detailActivity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
    }
}
