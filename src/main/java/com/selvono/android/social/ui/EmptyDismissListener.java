/*
 * Dialog button listener that only closes the dialog it belongs to.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class EmptyDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
