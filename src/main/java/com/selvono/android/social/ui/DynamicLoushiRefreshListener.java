/*
 * Pull action of the loushi detail list view; each action only calls activity.loadComments.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class DynamicLoushiRefreshListener implements ViewActionListener<ListView> {

    final DynamicLoushiDetailActivity activity;

    DynamicLoushiRefreshListener(DynamicLoushiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.loadComments();
    }
}
