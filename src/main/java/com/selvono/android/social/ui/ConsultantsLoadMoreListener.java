/*
 * Load-more trigger for the consultant grid. It requests the next city page only when an adapter
 * exists, no request is in flight, the list is not marked fully loaded and the adapter already
 * holds items. Otherwise it returns without doing anything.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.widget.RefreshCallback;

final class ConsultantsLoadMoreListener implements RefreshCallback {
    final PropertyConsultantsListActivity activity;

    ConsultantsLoadMoreListener(PropertyConsultantsListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        if (activity.adapter != null && !activity.isRequesting && !activity.loaded) {
            if (activity.adapter.getCount() == 0) {
                return;
            } else {
                // The flag is set before the request so that repeated refresh events cannot start
                // a second call; the page callback clears it.
                activity.isRequesting = true;
                activity.headerLayout.setVisibility(View.VISIBLE);
                ModelManager.getInstance().getMessageStore().loadConsultantsByCityNextPage(activity, activity.loadMoreCallback);
                return;
            }
        } else {
            return;
        }
    }
}
