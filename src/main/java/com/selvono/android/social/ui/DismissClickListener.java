/*
 * Cancel handler for the delete confirmation dialog: it only closes the dialog and leaves the
 * checked selection and the image list as they were.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final CheckedImageDeleteClickListener listener;

    DismissClickListener(CheckedImageDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
