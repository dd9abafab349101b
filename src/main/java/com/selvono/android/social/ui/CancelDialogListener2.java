package com.selvono.android.social.ui;

import android.content.DialogInterface;

/**
 * Declining still saves the current selection but leaves the screen open.
 */
final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final SelectRangeClickListener owner;

    CancelDialogListener2(SelectRangeClickListener paramSelectRangeClickListener) {
        this.owner = paramSelectRangeClickListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.owner.owner.updateRangeIcons();
        paramDialogInterface.dismiss();
    }
}
