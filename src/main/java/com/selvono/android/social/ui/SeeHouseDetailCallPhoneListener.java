/*
 * Dialog button that dials the number shown in the detail screen's telView, then closes the
 * dialog. If the trimmed text is blank, it dials a fixed fallback number instead.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class SeeHouseDetailCallPhoneListener implements DialogInterface.OnClickListener {

    final SeeHouseDetailActivity activity;

    SeeHouseDetailCallPhoneListener(SeeHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read and trimmed once for the blank check and again as the number passed to
        // callPhone.
        UIHelper.callPhone(
            activity.activity,
            !UiUtils.isBlank(activity.telView.getText().toString().trim()) ?
            activity.telView.getText().toString().trim() : (
                "400-000-0000"));
        dialog.dismiss();
    }
}
