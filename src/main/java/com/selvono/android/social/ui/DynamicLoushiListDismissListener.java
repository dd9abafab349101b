/*
 * Negative button of the loushi list's delete dialog; it only dismisses the dialog, so no delete
 * request is sent.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DynamicLoushiListDismissListener implements DialogInterface.OnClickListener {
    final DynamicLoushiListActionListener listener;

    DynamicLoushiListDismissListener(DynamicLoushiListActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
