/*
 * Dialog button listener whose click only dismisses the dialog it came from. The receiver is kept
 * as a field.
 */
package com.selvono.android.social.ui.plugin.news;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(Information2Activity.GetInformationRecevicer receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final Information2Activity.GetInformationRecevicer receiver;
}
