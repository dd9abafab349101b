package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Appends a loaded page of HouseEx rows to DetailInfoSamePriceLoupanActivity's houses and gives
 * the whole list to the adapter. A null or empty page replaces the loading row with the end row
 * and sets hasMore, which stops SamePriceLoadMoreListener. isLoading is cleared on both outcomes.
 */
final class SamePriceLoupanDataListener implements Callback {
    final DetailInfoSamePriceLoupanActivity activity;

    SamePriceLoupanDataListener(DetailInfoSamePriceLoupanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        final HouseExWrapper wrapper = (HouseExWrapper) result;
        activity.isLoading = false;
        if (wrapper.getResponse() == null
                || wrapper.getResponse().size() == 0) {
            activity.loadingView.setVisibility(View.GONE);
            activity.endView.setVisibility(View.VISIBLE);
            activity.hasMore = true;
            return;
        }
        // Rows are appended, never replaced, so houses grows with each page. With 20 held and 10
        // received, the adapter gets 30.
        activity.houses.addAll(wrapper.getResponse());
        activity.adapter.setItems(activity.houses);
    }

    @Override
    public final void onFail(String errorMessage) {
        activity.isLoading = false;
        UiUtils.showToastOnUiThread(activity, errorMessage);
    }
}
