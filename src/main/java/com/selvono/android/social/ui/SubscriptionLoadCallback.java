/*
 * Applies a subscription-list load to SubscriptionActivity. On success it refills subscriptions
 * from the response, shows the list with a new adapter or a non-clickable empty view, and writes
 * the list to the object file store under "subscription". On failure it shows a clickable empty
 * view and hides the list.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.ObjectFileStore;
import com.selvono.android.social.ui.adapter.UserDetailAdapter;

final class SubscriptionLoadCallback implements Callback {

    final SubscriptionActivity activity;

    SubscriptionLoadCallback(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        UserDetailList userDetailList = (UserDetailList) result;
        // The empty view is hidden first and shown again below only when no item came back.
        activity.emptyView.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
        activity.loadingDialog.dismiss();
        // Cleared before refilling so repeated loads do not append; a null response leaves the
        // list empty.
        activity.subscriptions.clear();
        if (userDetailList.getResponse() != null) {
            activity.subscriptions.addAll(userDetailList.getResponse());
        }
        if (activity.subscriptions != null && activity.subscriptions.size() > 0) {
            activity.adapter = new UserDetailAdapter(activity, activity.subscriptions);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            // Unlike the failure path, the empty view is not clickable here, so only a failed load
            // accepts a tap on it.
            activity.emptyView.setClickable(false);
        }
        try {
            ObjectFileStore store = new ObjectFileStore(activity);
            // Written even when the list is empty, so the stored copy replaces any earlier list.
            store.writeObject("subscription", activity.subscriptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFail(String message) {
        activity.loadingDialog.dismiss();
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.emptyView.setClickable(true);
        activity.listView.setVisibility(View.GONE);
    }
}
