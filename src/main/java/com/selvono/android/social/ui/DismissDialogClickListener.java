/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener
{
    final DynamicNewestDetailActivity activity;

    DismissDialogClickListener(DynamicNewestDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
