/*
 * Replaces the list with a fresh first page. It clears houseList and refills it with the
 * marker-free items, flagged for distance display. It keeps the unfiltered data and the realtor
 * count, updates the adapter and shows the content. A short result marks the data as exhausted and
 * shows the empty view.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.view.View;

import com.selvono.android.social.model.entity.EsfRealListResponInfo;
import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 刷新真实列表请求回调
 *
 */
final class RealListRefreshCallback implements Callback {
    final CzfRealActivity2 activity;

    RealListRefreshCallback(CzfRealActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        EsfRealListWrapper realListWrapper = (EsfRealListWrapper) object;
        activity.publishButton.setClickable(true);
        // The list is cleared before the null check, so a null response leaves it empty.
        activity.houseList.clear();
        if (realListWrapper.getResponse() != null) {
        for (EsfRealListResponInfo info : realListWrapper.getResponse().getData()) {
            if (!info.getZoneName().contains("发现之旅")) {
                if (activity.isNearbyMode) {
                    info.setIfShoeDist(true);
                } else {
                    info.setIfShoeDist(false);
                }
                activity.houseList.add(info);
            }
        }
        // The raw data, including marked items, is kept in priceSortedList for tag 4 and in
        // filteredList otherwise.
        if (activity.houseTag == 4) {
            activity.priceSortedList = realListWrapper.getResponse().getData();
        } else {
            activity.filteredList = realListWrapper.getResponse().getData();
        }
        activity.keyword = realListWrapper.getResponse().getRealtorCount();
        }
        activity.loadingView.setVisibility(View.GONE);
        // Assumes the adapter already exists at this point.
        activity.listAdapter.setItems(activity.houseList);
        activity.showContent();
        activity.isRefreshing = false;
        activity.hasRealData = false;
        activity.isLoaded = false;
        // For example, 5 kept items against a larger default page size sets hasRealData and shows
        // the empty view.
        if (activity.houseList.size() < UIHelper.defaultPageSize()) {
            activity.hasRealData = true;
            activity.loadingView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        CzfRealActivity2.enableSearchButton(activity);
        activity.pullListView.onRefreshComplete();
    }

    @Override
    public final void onFail(String msg) {
        if (activity.listAdapter == null) {
            activity.showError();
            // Without an adapter, the error view is shown and pull-to-refresh is set up again.
            activity.initPullRefresh();
        } else {
            UiUtils.showToast((Context) activity.activity, "加载失败，请下拉刷新");
        }
        activity.pullListView.onRefreshComplete();
    }
}
