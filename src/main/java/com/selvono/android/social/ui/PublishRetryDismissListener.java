/*
 * OK button handler for the dialog PublishCallback shows when a publish is rejected; it only
 * closes the dialog and leaves the publish screen open.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PublishRetryDismissListener implements DialogInterface.OnClickListener {
    final PublishCallback callback;

    PublishRetryDismissListener(PublishCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
