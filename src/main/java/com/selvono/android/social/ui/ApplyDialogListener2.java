package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class ApplyDialogListener2 implements DialogInterface.OnClickListener {
    final SelectRangeClickListener2 owner;

    ApplyDialogListener2(SelectRangeClickListener2 paramSelectRangeClickListener2) {
        this.owner = paramSelectRangeClickListener2;
    }

    /**
     * Opens certification for this loupan, then closes with result 0 (RESULT_CANCELED), so no
     * "Type" reaches the caller.
     */
    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        RegisterCertificationAccountActivity.launch(owner.owner.activity, owner.owner.loupanId, owner.owner.loupanName);
        this.owner.owner.setResult(0);
        this.owner.owner.finish();
        paramDialogInterface.dismiss();
    }
}
