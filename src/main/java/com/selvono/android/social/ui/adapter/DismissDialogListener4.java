/*
 * Closes the call confirmation dialog built by ContactCallClickListener without placing a call,
 * whichever button index is passed.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

final class DismissDialogListener4 implements
    DialogInterface.OnClickListener {
    final ContactCallClickListener listener;

    DismissDialogListener4(ContactCallClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
