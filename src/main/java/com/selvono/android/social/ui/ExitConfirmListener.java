/*
 * Confirms leaving the publish screen. It resets the saved publish criteria through
 * EsfSharedPreUtils, dismisses the dialog, finishes the activity and asks UIHelper for a
 * push-right transition.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class ExitConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    final SingleHirePublishActivity activity;

    ExitConfirmListener(SingleHirePublishActivity singlehirepublishactivity)
    {
        super();
        activity = singlehirepublishactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        EsfSharedPreUtils.createEsfPublishCriterial(activity.activity).reSetEsfPublishCriteria();
        dialoginterface.dismiss();
        activity.finish();
        UIHelper.animSwitchActivity(activity.activity, AnimDisplayMode.PUSH_RIGHT);
    }
}
