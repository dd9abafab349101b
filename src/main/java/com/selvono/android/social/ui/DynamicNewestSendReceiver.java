/*
 * Inserts a newly sent dynamic at the top of the newest list when a broadcast with action
 * send_dynamic_success arrives, taking it from the "data" extra.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.entity.DynamicNewest;

final class DynamicNewestSendReceiver extends BroadcastReceiver {
    final DynamicNewestActivity activity;

    DynamicNewestSendReceiver(DynamicNewestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts that arrive before both the list and the adapter exist are dropped.
        if (activity.dynamicList != null && activity.adapter != null) {
            if (action.equals("send_dynamic_success")) {
                DynamicNewest dynamic = (DynamicNewest) intent
                        .getSerializableExtra("data");
                activity.dynamicList.add(0, dynamic);
                activity.adapter.notifyDataSetChanged();
            }
        }

    }
}
