/*
 * Dialog button handler on the mine home screen. It dismisses the dialog, then opens
 * SingleHirePublishActivity with the arguments 0, 4 and 0.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PublishDialogListener implements android.content.DialogInterface.OnClickListener {

    private final EsfMineHomeActivity activity;

    PublishDialogListener(EsfMineHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SingleHirePublishActivity.start(activity.activity, 0,
                4, 0);
    }
}
