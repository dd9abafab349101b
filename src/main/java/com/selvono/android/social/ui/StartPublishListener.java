/*
 * Dialog button handler that closes the dialog and starts EsfRealPublishActivity from the hire
 * publish screen, passing two zero arguments and the activity's houseTag.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class StartPublishListener
    implements android.content.DialogInterface.OnClickListener
{
    final SingleHirePublishActivity activity;

    StartPublishListener(SingleHirePublishActivity singlehirepublishactivity)
    {
        super();
        activity = singlehirepublishactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        EsfRealPublishActivity.start(activity, 0, 0, activity.houseTag);
    }
}
