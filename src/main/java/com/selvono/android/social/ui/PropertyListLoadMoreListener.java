/*
 * Load-more trigger for the property list. It returns without a request when there is no adapter,
 * a request is in flight, all pages are loaded or the list is empty. Otherwise it marks a request
 * in flight and asks the store for the next page.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.widget.RefreshCallback;

final class PropertyListLoadMoreListener implements RefreshCallback {
    final PropertyListActivity activity;

    PropertyListLoadMoreListener(PropertyListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        if (this.activity.adapter == null || this.activity.isRequesting || this.activity.hasLoaded || this.activity.adapter.getCount() == 0) {
            return;
        }
        this.activity.isRequesting = true;
        ModelManager.getInstance().getMessageStore().loadConsultantsNextPage(this.activity, this.activity.loadMoreCallback);
    }
}
