/*
 * Opens SubscriptionCommunicaitonActivity for the subscription in the tapped row.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.UserDetail;

final class SubscriptionItemClickListener implements AdapterView.OnItemClickListener {

    final SubscriptionActivity activity;

    SubscriptionItemClickListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes subscriptions directly, so the list must keep the adapter's order with
        // no extra rows in front.
        UserDetail subscription = activity.subscriptions.get(position);
        SubscriptionCommunicaitonActivity.start(activity, subscription);
    }
}
