/*
 * Dialog button handler for the agent list screen. It dials the number given at construction
 * through UIHelper.callPhone and then dismisses the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.ui.utils.UIHelper;

final class CallPhoneDialogListener2 implements
        android.content.DialogInterface.OnClickListener {

    private final EsfJJRListActivity activity;
    private final String phoneNumber;

    CallPhoneDialogListener2(EsfJJRListActivity activity, String phoneNumber) {
        this.activity = activity;
        // The number is fixed for the life of the listener, so each different number needs its own
        // instance.
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UIHelper.callPhone(activity.hostActivity, phoneNumber);
        dialog.dismiss();
    }

}
