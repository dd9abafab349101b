/*
 * Handler for the publish-type dialog that closes the dialog first. Tag 4 then opens
 * SingleHirePublishActivity with the tag and two zero arguments, and any other tag goes to
 * LeaseModeActivity.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

/**
 * 选择发布类型对话框监听器
 *
 */
final class PublishModeDialogListener implements DialogInterface.OnClickListener {
    final CzfRealActivity2 activity;

    PublishModeDialogListener(CzfRealActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (activity.houseTag == 4) {
            SingleHirePublishActivity.start(activity.activity, 0, activity.houseTag, 0);
        } else {
            LeaseModeActivity.launch(activity);
        }
    }
}
