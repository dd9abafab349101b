/*
 * Load-more action for the newest-dynamics list; each trigger calls the activity's loadDynamics
 * directly, with no guard of its own.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class OnLoadMoreListener implements ViewActionListener<ListView>
{
    final DynamicNewestActivity activity;

    OnLoadMoreListener(DynamicNewestActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        this.activity.loadDynamics();
    }
}
