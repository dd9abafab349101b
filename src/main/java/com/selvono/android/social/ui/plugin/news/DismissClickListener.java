/*
 * Dialog button handler whose only action is to dismiss the dialog, so choosing this button closes
 * it and leaves the current screen as it is.
 */
package com.selvono.android.social.ui.plugin.news;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final InformationActivity.GetInformationRecevicer receiver;

    DismissClickListener(InformationActivity.GetInformationRecevicer getInformationRecevicer) {
        receiver = getInformationRecevicer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
