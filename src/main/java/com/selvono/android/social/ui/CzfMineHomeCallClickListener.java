/*
 * Dialog button handler that places a phone call to a fixed number through UIHelper.callPhone,
 * using the home screen's activity field, and then dismisses the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.ui.utils.UIHelper;

final class CzfMineHomeCallClickListener
    implements DialogInterface.OnClickListener
{
    final CzfMineHomeActivity activity;

    CzfMineHomeCallClickListener(CzfMineHomeActivity czfminehomeactivity)
    {
        activity = czfminehomeactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        UIHelper.callPhone(activity.activity, "0123－4567890");
        dialoginterface.dismiss();
    }
}
