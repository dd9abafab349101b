/*
 * Pull-to-refresh action for the company news list. It forwards to activity.refresh() and keeps no
 * state of its own.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class CompanyNewsRefreshListener
    implements ViewActionListener<ListView>
{
    final CompanyNewsActivtity activity;

    CompanyNewsRefreshListener(CompanyNewsActivtity companynewsactivtity)
    {
        activity = companynewsactivtity;
    }

    @Override
    public final void onAction()
    {
        activity.refresh();
    }
}
