/*
 * Refresh callback that asks for the next page of houses when the list can still page, and sends
 * the result to the activity's loadMoreCallback.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.widget.RefreshCallback;

final class AttentionHouseLoadMoreListener implements RefreshCallback {
    final AttentionHouseActivity activity;

    AttentionHouseLoadMoreListener(AttentionHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // All the checks must pass: an adapter with at least one item, no request in flight, and
        // dataLoaded still false. requesting is set before the call, so a second trigger is
        // ignored until a callback clears it.
        if ((this.activity.houseAdapter != null) && (!this.activity.requesting) && (!this.activity.dataLoaded) && (this.activity.houseAdapter.getCount() != 0)) {
            this.activity.requesting = true;
            // The list on screen pages: a search's matches or the followed list.
            if (!this.activity.searching)
                this.activity.houseService.getHouseList(this.activity, this.activity.loadMoreCallback);
            else
                ModelManager.getInstance().getMessageStore().searchHousesNextPage(this.activity, this.activity.loadMoreCallback);
        }
    }
}
