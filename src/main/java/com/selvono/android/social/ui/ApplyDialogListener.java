package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class ApplyDialogListener implements DialogInterface.OnClickListener {
    final SelectRangeClickListener owner;

    ApplyDialogListener(SelectRangeClickListener paramSelectRangeClickListener) {
        this.owner = paramSelectRangeClickListener;
    }

    /**
     * Opens certification for this loupan, then closes with result 0 (RESULT_CANCELED) and no
     * "Type".
     */
    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        RegisterCertificationAccountActivity.launch(owner.owner.activity, owner.owner.loupanId, owner.owner.loupanName);
        this.owner.owner.setResult(0);
        this.owner.owner.finish();
        paramDialogInterface.dismiss();
    }
}
