/*
 * Confirm button of the dynamic delete dialog: it shows the loading dialog and asks the group
 * store to delete activity.pendingDynamicId. The result goes to a DynamicDetailDeleteCallback,
 * which dismisses the loading dialog again.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;

final class DynamicDetailDeleteListener implements DialogInterface.OnClickListener {
    final DynamicDetailActivity activity;

    DynamicDetailDeleteListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.loadingDialog.show();
        ModelManager.getInstance().getGroupStore().deleteDynamic(activity, new DynamicDetailDeleteCallback(this),
                activity.pendingDynamicId);
        dialog.dismiss();
    }
}
