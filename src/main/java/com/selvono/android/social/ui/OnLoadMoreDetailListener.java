/*
 * Load-more action for the detail screen's comment list; each trigger calls the activity's
 * loadComments directly, with no guard of its own.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class OnLoadMoreDetailListener implements
        ViewActionListener<ListView>
{
    final DynamicNewestDetailActivity activity;

    OnLoadMoreDetailListener(DynamicNewestDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        this.activity.loadComments();
    }
}
