/*
 * Handles the cancel button of the dialog opened by SelectRangeClickListener by refreshing the
 * range icons without changing dynamicType, then closing the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final SelectRangeClickListener owner;

    CancelDialogListener2(SelectRangeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.owner.updateRangeIcons();
        dialog.dismiss();
    }
}
