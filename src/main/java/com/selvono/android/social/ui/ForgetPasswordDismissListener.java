/*
 * Closes the invalid-phone error by dismissing the activity's errorDialog field, not the dialog
 * passed in; which is ignored.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class ForgetPasswordDismissListener implements DialogInterface.OnClickListener {
    /**
     * ForgetPasswordNextClickListener
     */
    final ForgetPasswordNextClickListener parent;

    ForgetPasswordDismissListener(ForgetPasswordNextClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.activity.errorDialog.dismiss();
    }
}
