/*
 * Forwards the list widget's action event to the activity's refreshDynamics, so the widget needs
 * no knowledge of how posts are loaded.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class ListLoadMoreListener implements ViewActionListener<ListView> {
    final LouShiTalkActivity activity;

    ListLoadMoreListener(LouShiTalkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        this.activity.refreshDynamics();
    }
}
