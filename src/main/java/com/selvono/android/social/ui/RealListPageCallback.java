/*
 * Handles a page of house results. It appends items to houseList, skipping any whose zone name
 * contains the fixed marker text, and sets their distance flag. It then creates the list adapter
 * on first use or refreshes it, and shows the content. Paging flags are reset, and a short list
 * marks the data as exhausted.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.view.View;

import com.selvono.android.social.model.entity.EsfRealListResponInfo;
import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.SecondHandHouseNearbyAdapter;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 分页加载真实列表请求回调
 *
 */
final class RealListPageCallback implements Callback {
    final CzfRealActivity2 activity;

    RealListPageCallback(CzfRealActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        EsfRealListWrapper realListWrapperPage = (EsfRealListWrapper) object;
        activity.filterBar.setClickable(true);
        activity.searchButton.setClickable(true);
        activity.loadingView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);
        if (realListWrapperPage.getResponse() != null) {
        for (EsfRealListResponInfo info : realListWrapperPage.getResponse().getData()) {
            // Only items without the marker are added, so a page made entirely of marked items
            // adds nothing.
            if (!info.getZoneName().contains("发现之旅")) {
                if (activity.isNearbyMode) {
                    info.setIfShoeDist(true);
                } else {
                    info.setIfShoeDist(false);
                }
                activity.houseList.add(info);
            }
        }
        }
        // The adapter is created lazily here, so later callbacks that call setItems rely on this
        // branch having run once.
        if (activity.listAdapter == null) {
            activity.listAdapter = new SecondHandHouseNearbyAdapter(activity.activity, activity.houseList, activity.isNearbyMode);
            activity.pullListView.setAdapter(activity.listAdapter);
        } else {
            activity.listAdapter.setItems(activity.houseList);
        }
        activity.showContent();
        activity.isRefreshing = false;
        activity.hasRealData = false;
        activity.isLoaded = false;
        // The short-list check applies only once isLocationMode is true, and this method sets it
        // just below. On a later call, 7 items in total against a page size of 20 would show the
        // empty view.
        if (activity.isLocationMode && activity.houseList.size() < UIHelper.defaultPageSize()) {
            activity.hasRealData = true;
            activity.loadingView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        activity.isLocationMode = true;
        activity.pullListView.onRefreshComplete();
        CzfRealActivity2.enableSearchButton(activity);
    }

    @Override
    public final void onFail(String msg) {
        activity.isRefreshing = false;
        // A failure sets isLoaded, while a success clears it.
        activity.isLoaded = true;
        if (activity.listAdapter == null) {
            activity.showError();
        } else {
            UiUtils.showToast((Context) activity.activity, "加载失败，请下拉刷新");
        }
        activity.pullListView.onRefreshComplete();
    }
}
