/*
 * Pull action of the trend list. It drops any pending delete, then starts a detail load for
 * loupanId through dynamicService, answered by dynamicCallback, unless one is already marked as
 * running.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class RefreshListener
    implements ViewActionListener<ListView>
{
    final SpecHouseTrendsActivity activity;

    RefreshListener(SpecHouseTrendsActivity spechousetrendsactivity)
    {
        super();
        activity = spechousetrendsactivity;
    }

    @Override
    public final void onAction()
    {
        // If a delete is in progress, it is dropped before any reload.
        if(activity.isDeleting)
        {
            activity.cancelDelete();
        }
        // commentEnabled acts as an in-flight flag here. TrendsLoadCallback clears it on both
        // success and failure, so a second pull before an answer arrives does nothing.
        if(!activity.commentEnabled)
        {
            activity.commentEnabled = true;
            activity.dynamicService.getDynamicDetail(activity, activity.dynamicCallback, activity.loupanId);
        }
    }
}
