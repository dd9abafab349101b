package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseDiscountAndOpenWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Appends a further page of HouseDiscountAndOpen rows to DiscountAndOpenedListActivity's items and
 * passes the whole list to the adapter. A null or empty page marks the end. isLoading is cleared
 * on both outcomes, so DiscountOpenedLoadMoreListener can fire again.
 */
final class DiscountOpenedMoreDataListener implements Callback {
    final DiscountAndOpenedListActivity activity;

    DiscountOpenedMoreDataListener(DiscountAndOpenedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        final HouseDiscountAndOpenWrapper wrapper = (HouseDiscountAndOpenWrapper) result;
        activity.isLoading = false;
        if (wrapper.getResponse() == null
                || wrapper.getResponse().size() == 0) {
            // An empty page replaces the loading row with the end row and sets hasMore, which
            // stops further load-more calls.
            activity.loadingView.setVisibility(View.GONE);
            activity.endView.setVisibility(View.VISIBLE);
            activity.hasMore = true;
            return;
        }
        // start marks where the new page begins. With 10 items held, the check below looks at
        // items[10], the new page's first row, not items[0].
        final int start = activity.items.size();
        activity.items.addAll(wrapper.getResponse());
        //remove the first talk house
        if (activity.items.size() > start
                && activity.items.get(start).getIsTalk() == 1) {
            activity.items.remove(start);
        }

        activity.adapter.setItems(activity.items);
    }

    @Override
    public final void onFail(String errorMessage) {
        // Clearing the flag on failure lets the next load-more trigger retry.
        activity.isLoading = false;
        UiUtils.showToastOnUiThread(activity, errorMessage);
    }
}
