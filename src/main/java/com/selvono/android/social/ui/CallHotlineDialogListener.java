/*
 * Dialog button handler for the mine home screen. It dials a fixed hotline number through
 * UIHelper.callPhone, using the activity's own activity field as the context, and then closes the
 * dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.ui.utils.UIHelper;

final class CallHotlineDialogListener implements
        android.content.DialogInterface.OnClickListener {

    private final EsfMineHomeActivity activity;

    CallHotlineDialogListener(EsfMineHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UIHelper.callPhone(activity.activity, "0000－5550100");
        dialog.dismiss();
    }
}
