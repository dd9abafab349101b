/*
 * Merges a dynamic the user has just sent into TrendsTalkActivity's list when a
 * SEND_MESSAGE_SUCCESS broadcast carries it under "data". The entry with the same errorID is
 * updated in place with the received id, errorID, date and post state. With no such entry, the
 * dynamic is put at the head of the list. Nothing happens until both the list and the adapter
 * exist.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.entity.Dynamic;

import java.util.ArrayList;
import java.util.Iterator;

final class TrendsTalkSendReceiver extends BroadcastReceiver {
    final TrendsTalkActivity activity;

    TrendsTalkSendReceiver(TrendsTalkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean flag = true;
        String action = intent.getAction();
        if (activity.dynamics != null && activity.adapter != null && action.equals("SEND_MESSAGE_SUCCESS")) {
            Dynamic sentDynamic = (Dynamic) intent.getSerializableExtra("data");
            // only dynamics without a loupan or for the shown loupan belong to this list
            if (sentDynamic.getLoupanId() != -1 && (sentDynamic.getLoupanName() == null || !sentDynamic.getLoupanName().equals(activity.titleView.getText())))
                flag = false;
            if (flag) {
                Iterator<Dynamic> iterator = activity.dynamics.iterator();
                Dynamic dynamic;
                // The search stops at the first errorID match and leaves dynamic null when none
                // matches.
                do {
                    if (!iterator.hasNext()) {
                        dynamic = null;
                        break;
                    }
                    dynamic = iterator.next();
                } while (dynamic.getErrorID() != sentDynamic.getErrorID());
                if (dynamic == null) {
                    // Null comment and support lists are replaced with empty ones, so the
                    // callbacks and receivers that add to them have a list to add to.
                    if (sentDynamic.getDynamicComments() == null)
                        sentDynamic.setDynamicComments(new ArrayList<>());
                    if (sentDynamic.getDynamicSupports() == null)
                        sentDynamic.setDynamicSupports(new ArrayList<>());
                    activity.dynamics.addFirst(sentDynamic);
                } else {
                    dynamic.setDynamicId(sentDynamic.getDynamicId());
                    dynamic.setErrorID(sentDynamic.getErrorID());
                    dynamic.setAddDate(sentDynamic.getAddDate());
                    dynamic.setPostState(sentDynamic.getPostState());
                    if (dynamic.getDynamicComments() == null)
                        dynamic.setDynamicComments(new ArrayList<>());
                    if (dynamic.getDynamicSupports() == null)
                        dynamic.setDynamicSupports(new ArrayList<>());
                }
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
