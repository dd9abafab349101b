/*
 * Broadcast receiver of the trend screen that merges a freshly posted trend into the list. It acts
 * only on the SEND_MESSAGE_SUCCESS action, only when the list and adapter exist, and only when the
 * trend's loupanId matches the screen's. A local trend with the same error id is updated in place;
 * otherwise the received trend is added. Either way, null comment and support lists are replaced
 * with empty ones before the adapter redraws.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.entity.Dynamic;

import java.util.ArrayList;
import java.util.Iterator;

final class SendMessageReceiver2 extends BroadcastReceiver {
    final SpecHouseTrendsActivity activity;

    SendMessageReceiver2(SpecHouseTrendsActivity spechousetrendsactivity) {
        super();
        activity = spechousetrendsactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (activity.dynamics != null && activity.dynamicAdapter != null && action.equals("SEND_MESSAGE_SUCCESS")) {
            Dynamic received = (Dynamic)intent.getSerializableExtra("data");
            if (received.getLoupanId() == activity.loupanId) {
                // look for a local entry with the same error id to update in place
                Iterator iterator = activity.dynamics.iterator();
                Dynamic existing;
                do {
                    if (!iterator.hasNext()) {
                        existing = null;
                        break;
                    }
                    existing = (Dynamic) iterator.next();
                } while (existing.getErrorID() != received.getErrorID());
                // With no match, addFirst puts the received trend above all existing rows.
                if (existing == null) {
                    if (received.getDynamicComments() == null) {
                        received.setDynamicComments(new ArrayList<>());
                    }
                    if (received.getDynamicSupports() == null) {
                        received.setDynamicSupports(new ArrayList<>());
                    }
                    activity.dynamics.addFirst(received);
                } else {
                    // Only the server-side id, error id, date and post state are copied; the local
                    // entry keeps its other content.
                    existing.setDynamicId(received.getDynamicId());
                    existing.setErrorID(received.getErrorID());
                    existing.setAddDate(received.getAddDate());
                    existing.setPostState(received.getPostState());
                    // Empty lists are filled in because AddCommentCallback and AddSupportCallback
                    // add straight into these lists.
                    if (existing.getDynamicComments() == null) {
                        existing.setDynamicComments(new ArrayList<>());
                    }
                    if (existing.getDynamicSupports() == null) {
                        existing.setDynamicSupports(new ArrayList<>());
                    }
                }
                activity.dynamicAdapter.notifyDataSetChanged();
            }
        }
    }
}
