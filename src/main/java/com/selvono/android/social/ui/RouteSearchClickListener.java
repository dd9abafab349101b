/*
 * On click, calls showPoiIcon() and then starts a route search from activity.startPoint to
 * activity.endPoint, reading both points at click time.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class RouteSearchClickListener implements View.OnClickListener {
    final RouteInfoMapActivity activity;

    RouteSearchClickListener(RouteInfoMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showPoiIcon();
        activity.searchRoute(activity.startPoint, activity.endPoint);
    }
}
