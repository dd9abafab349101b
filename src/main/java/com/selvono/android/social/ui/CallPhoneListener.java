/*
 * Dialog button handler in the hire publish screen that asks UIHelper to place a call to a fixed
 * number and then dismisses the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.ui.utils.UIHelper;

final class CallPhoneListener
    implements android.content.DialogInterface.OnClickListener
{
    final SingleHirePublishActivity activity;

    CallPhoneListener(SingleHirePublishActivity singlehirepublishactivity)
    {
        super();
        activity = singlehirepublishactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        UIHelper.callPhone(activity, "0000\uFF0D5550100");
        dialoginterface.dismiss();
    }
}
