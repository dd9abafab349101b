/*
 * Handles the cancel button of the dialog opened by SelectRangeClickListener2 by refreshing the
 * range icons without changing dynamicType, then closing the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CancelDialogListener22 implements DialogInterface.OnClickListener {
    final SelectRangeClickListener2 owner;

    CancelDialogListener22(SelectRangeClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.owner.updateRangeIcons();
        dialog.dismiss();
    }
}
