/*
 * Pull-down action for the agent list screen. It hides the content layout if it exists, then
 * fetches the list again with loadCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class HouseListPullDownListener implements ViewActionListener<ListView> {

    private final EsfJJRListActivity activity;

    HouseListPullDownListener(EsfJJRListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The null check allows a pull before the content layout has been set.
        if (activity.contentLayout != null) {
            activity.contentLayout.setVisibility(View.GONE);
        }
        activity.fetchList(activity.hostActivity, activity.loadCallback);
    }

}
