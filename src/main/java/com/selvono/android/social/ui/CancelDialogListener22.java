package com.selvono.android.social.ui;

import android.content.DialogInterface;

/**
 * Declining still saves the current selection and keeps the screen open.
 */
final class CancelDialogListener22 implements DialogInterface.OnClickListener {
    final SelectRangeClickListener2 owner;

    CancelDialogListener22(SelectRangeClickListener2 paramSelectRangeClickListener2) {
        this.owner = paramSelectRangeClickListener2;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.owner.owner.updateRangeIcons();
        paramDialogInterface.dismiss();
    }
}
