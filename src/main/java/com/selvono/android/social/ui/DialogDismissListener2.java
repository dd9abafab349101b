/*
 * Dialog button handler for the hire publish screen whose only action is to close the dialog it
 * was pressed in.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DialogDismissListener2
    implements android.content.DialogInterface.OnClickListener
{
    final SingleHirePublishActivity activity;

    DialogDismissListener2(SingleHirePublishActivity singlehirepublishactivity)
    {
        super();
        activity = singlehirepublishactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
