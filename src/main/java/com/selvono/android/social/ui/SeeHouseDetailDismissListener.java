/*
 * Dialog button listener for SeeHouseDetailActivity that only closes its dialog and leaves the
 * activity unchanged.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class SeeHouseDetailDismissListener implements DialogInterface.OnClickListener {

    final SeeHouseDetailActivity activity;

    SeeHouseDetailDismissListener(SeeHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
