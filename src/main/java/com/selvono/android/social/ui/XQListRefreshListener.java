/*
 * When the list's action fires, hides contentLayout if present and restarts loading through
 * startLoad with the activity's nextPageCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

/**
 * 小区刷新监听器
 */
final class XQListRefreshListener implements ViewActionListener<ListView>
{

    final EsfRealSameXQListActivity activity;

    XQListRefreshListener(EsfRealSameXQListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onAction()
    {
        // contentLayout may be null, so it is only hidden when it exists.
        if (activity.contentLayout != null)
        {
            activity.contentLayout.setVisibility(View.GONE);
        }
        // 得到数据
        activity.startLoad(activity.activity, activity.nextPageCallback);

    }
}
