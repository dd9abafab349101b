/*
 * Finishes a delete of the feed item at the activity's selectedIndex. Both outcomes cancel the
 * progress dialog held in tempDialog; on success the item is removed from the list and the list is
 * handed to the adapter again.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class DeleteCallback2
    implements Callback
{

    final CircleDetailActivity activity;

    DeleteCallback2(CircleDetailActivity detailActivity)
    {
        super();
        activity = detailActivity;
    }

    @Override
    public final void onFail(String message)
    {
        activity.tempDialog.cancel();
        UiUtils.showToastOnUiThread(activity.hostActivity, message);
    }

    @Override
    public final void onSucceed(Object result)
    {
        activity.tempDialog.cancel();
        // This relies on selectedIndex still pointing at the item that was sent for deletion, so
        // it must not change while the request is in flight.
        activity.dynamics.remove(activity.selectedIndex);
        activity.dynamicAdapter.setDynamics(activity.dynamics);
    }
}
