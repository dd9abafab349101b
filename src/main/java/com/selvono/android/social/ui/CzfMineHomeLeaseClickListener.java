/*
 * Dialog button handler that dismisses the dialog first and then opens the lease mode screen
 * through LeaseModeActivity.launch.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CzfMineHomeLeaseClickListener implements DialogInterface.OnClickListener
{
    final CzfMineHomeActivity activity;

    CzfMineHomeLeaseClickListener(CzfMineHomeActivity czfminehomeactivity)
    {
        activity = czfminehomeactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        LeaseModeActivity.launch(activity);
    }
}
