/*
 * Handles the apply button of the dialog opened by SelectRangeClickListener by opening the
 * certification registration screen for the owner activity's loupanId and loupanName, then closing
 * the owner activity.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class ApplyDialogListener implements DialogInterface.OnClickListener {
    final SelectRangeClickListener owner;

    ApplyDialogListener(SelectRangeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RegisterCertificationAccountActivity.launch(owner.owner.activity, owner.owner.loupanId, owner.owner.loupanName);
        // Result code 0 is Activity.RESULT_CANCELED, so the caller receives no Type extra.
        this.owner.owner.setResult(0);
        this.owner.owner.finish();
        dialog.dismiss();
    }
}
