/*
 * Handles the initial load of the dynamics list screen. On success the rows are appended to
 * dynamics, given to the adapter and announced with notifyDataSetChanged before hideAllViews runs.
 * On failure a toast shows and showContent runs.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DynamicNewestWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class NewestListLoadCallback implements Callback
{
    final DynamicNewestListActivity listActivity;

    NewestListLoadCallback(
                           final DynamicNewestListActivity listActivity)
    {
        this.listActivity = listActivity;
    }

    @Override
    public final void onSucceed(Object response)
    {
        DynamicNewestWrapper wrapper = (DynamicNewestWrapper) response;
        // Appends rather than replaces, so dynamics should be empty before this load.
        this.listActivity.dynamics.addAll(wrapper.getResponse());
        this.listActivity.adapter.setItems(this.listActivity.dynamics);
        this.listActivity.adapter.notifyDataSetChanged();
        this.listActivity.hideAllViews();
    }

    @Override
    public final void onFail(String message)
    {
        UiUtils.showToastOnUiThread(this.listActivity, message);
        this.listActivity.showContent();
    }
}
