/*
 * Connects the list's refresh action to the circle detail screen: every onAction call is passed
 * unchanged to the activity's loadDynamics method.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class ListRefreshListener
    implements ViewActionListener<ListView>
{

    final CircleDetailActivity activity;

    ListRefreshListener(CircleDetailActivity circledetailactivity)
    {
        super();
        activity = circledetailactivity;
    }

    @Override
    public final void onAction()
    {
        activity.loadDynamics();
    }
}
