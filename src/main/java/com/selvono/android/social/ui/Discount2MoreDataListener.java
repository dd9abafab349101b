package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Appends a further page to DiscountAndOpenedListActivity2's items and passes the whole list to
 * the adapter; a null or empty page marks the end. isLoading is cleared on both outcomes, so
 * Discount2LoadMoreListener can fire again.
 */
final class Discount2MoreDataListener implements Callback {
    final DiscountAndOpenedListActivity2 activity;

    Discount2MoreDataListener(DiscountAndOpenedListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object t) {
        HouseWrapper result = (HouseWrapper) t;
        activity.isLoading = false;
        // A null or empty page swaps the loading row for the end row and sets hasMore, which
        // blocks further loads.
        if (result.getResponse() == null || result.getResponse().size() == 0) {
            activity.loadingView.setVisibility(View.GONE);
            activity.endView.setVisibility(View.VISIBLE);
            activity.hasMore = true;
            return;
        }
        // start is the index where the new page begins. With 20 items already held and a 10-row
        // page added, the check below looks at items[20].
        final int start = activity.items.size();
        activity.items.addAll(result.getResponse());
        // Checks the first item of the page just added, not of the whole list.
        if (activity.items.size() > start && activity.items.get(start).getIsTalk() == 1) {
            activity.items.remove(start);
        }
        activity.adapter.setItems(activity.items);
    }

    @Override
    public final void onFail(String errorMessage) {
        activity.isLoading = false;
        UiUtils.showToastOnUiThread(activity.activity, errorMessage);
    }
}
