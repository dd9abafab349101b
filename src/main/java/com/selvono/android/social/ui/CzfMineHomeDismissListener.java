/*
 * Dialog button handler that only dismisses the dialog. It does not read the activity reference it
 * stores.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CzfMineHomeDismissListener
    implements DialogInterface.OnClickListener
{
    final CzfMineHomeActivity activity;

    CzfMineHomeDismissListener(CzfMineHomeActivity czfminehomeactivity)
    {
        activity = czfminehomeactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
