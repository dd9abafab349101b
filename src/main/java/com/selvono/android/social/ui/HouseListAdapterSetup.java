/*
 * Runnable for the agent list screen. It wraps the activity's entries in a new AgentListAdapter,
 * attaches the adapter to the pull list view, and registers the activity as the item click
 * listener.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.adapter.AgentListAdapter;

final class HouseListAdapterSetup implements Runnable {

    private final EsfJJRListActivity activity;

    HouseListAdapterSetup(EsfJJRListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.listAdapter = new AgentListAdapter(activity, activity.entries);
        activity.listPullView.setAdapter(activity.listAdapter);
        activity.listPullView.setOnItemClickListener(activity);
    }
}
