/*
 * Pull-to-refresh action for the trends list that starts loadTrends only when no refresh is in
 * flight, setting loadingMore first; NearbyTrendsRefreshCallback clears the flag on either
 * outcome.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

    final class NearbyTrendsRefreshListener implements ViewActionListener<ListView> {
        final NearbyTrends2Activity activity;

        NearbyTrendsRefreshListener(NearbyTrends2Activity activity) {
            this.activity = activity;
        }

        public final void onAction() {
            if (!activity.loadingMore) {
                activity.loadingMore = true;
                activity.loadTrends();
            }
        }
    }
