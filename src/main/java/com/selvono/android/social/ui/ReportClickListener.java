/*
 * Confirm handler for reporting a user: closes the confirmation, shows a requesting-data dialog in
 * activity.unblockDialog and asks friendActionProvider to report activity.userId.
 * ReportResultCallback closes that dialog afterwards.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class ReportClickListener implements DialogInterface.OnClickListener {
    final NearBuyHousePersonInfoActivity activity;

    ReportClickListener(NearBuyHousePersonInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.actionDialog.dismiss();
        activity.unblockDialog = LoadingDialog.showWithResId(activity, R.string.prompt_requesting_data);
        activity.unblockDialog.show();
        activity.friendActionProvider.reportUser(activity, new ReportResultCallback(this), activity.userId);
    }
}
