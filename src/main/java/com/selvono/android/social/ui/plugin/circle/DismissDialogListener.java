/*
 * Negative-button handler for the delete confirmation. It only dismisses the activity's
 * deleteDialog and leaves the list, selectedIndex and any request untouched.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.DialogInterface;

final class DismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final CircleDetailActivity activity;

    DismissDialogListener(CircleDetailActivity circledetailactivity)
    {
        super();
        activity = circledetailactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.deleteDialog.dismiss();
    }
}
