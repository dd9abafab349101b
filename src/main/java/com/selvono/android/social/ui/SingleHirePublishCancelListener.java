/*
 * Dialog button handler for SingleHirePublishActivity that only dismisses the dialog, leaving the
 * screen and its state unchanged; the button index is ignored.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class SingleHirePublishCancelListener implements DialogInterface.OnClickListener {

    final SingleHirePublishActivity activity;

    SingleHirePublishCancelListener(
            final SingleHirePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
