/*
 * Dialog button handler for SingleHirePublishActivity that starts the EsfYanZhenMaActivity
 * register flow with the code "czf", then dismisses the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class SingleHirePublishYanZhenListener implements DialogInterface.OnClickListener {

    final SingleHirePublishActivity activity;

    SingleHirePublishYanZhenListener(
            final SingleHirePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        EsfYanZhenMaActivity.startRegister(activity,
                "czf");
        dialog.dismiss();
    }

}
