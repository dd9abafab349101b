package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseDiscountAndOpenWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Handles a further page for DiscountAndOpenedListActivity2 and clears isLoading on both outcomes.
 * A null or empty page swaps the loading row for the end row and sets hasMore to stop paging.
 */
final class Discount2SecondPageListener implements Callback {
    final DiscountAndOpenedListActivity2 activity;

    Discount2SecondPageListener(DiscountAndOpenedListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        HouseDiscountAndOpenWrapper wrapper = (HouseDiscountAndOpenWrapper) result;
        activity.isLoading = false;
        if (wrapper.getResponse() == null
                || wrapper.getResponse().size() == 0) {
            activity.loadingView.setVisibility(View.GONE);
            activity.endView.setVisibility(View.VISIBLE);
            // With hasMore true, the load-more listener returns without fetching.
            activity.hasMore = true;
            return;
        }

        //remove the first talk house
        if (activity.items.size() > 0
                && activity.items.get(0).getIsTalk() == 1) {
            activity.items.remove(0);
        }
        // The adapter is given the activity's items list as it stands.
        activity.adapter.setItems(activity.items);
    }

    @Override
    public final void onFail(String errorMessage) {
        // Clearing isLoading on failure lets the next load-more trigger try again.
        activity.isLoading = false;
        UiUtils.showToastOnUiThread(activity, errorMessage);
    }
}
