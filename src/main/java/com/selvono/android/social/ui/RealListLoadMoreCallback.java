/*
 * Appends another page of results to the screen's house list, sets each item's distance flag from
 * the nearby mode, and refreshes the adapter. An empty or missing page instead shows the empty
 * view and sets hasRealData. Both success and failure clear isRefreshing.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.view.View;

import com.selvono.android.social.model.entity.EsfRealListResponInfo;
import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * 加载更多真实列表请求回调
 *
 */
final class RealListLoadMoreCallback implements Callback {
    final CzfRealActivity2 activity;

    RealListLoadMoreCallback(CzfRealActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        EsfRealListWrapper realListWrapper = (EsfRealListWrapper) object;
        activity.isRefreshing = false;
        activity.loadingView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);
        activity.secondHandRadio.setClickable(true);
        activity.rentRadio.setClickable(true);
        // A null response and an empty data list both take the empty branch.
        if (realListWrapper.getResponse() != null && realListWrapper.getResponse().getData().size() != 0) {
            activity.houseList.addAll(realListWrapper.getResponse().getData());
            // The flag is reapplied to the whole list, not only to the new page.
            for (EsfRealListResponInfo esfRealListResponInfo : activity.houseList) {
                if (activity.isNearbyMode) {
                    esfRealListResponInfo.setIfShoeDist(true);
                } else {
                    esfRealListResponInfo.setIfShoeDist(false);
                }
            }
            activity.listAdapter.setItems(activity.houseList);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.hasRealData = true;
        }
        CzfRealActivity2.enableSearchButton(activity);
    }

    @Override
    public final void onFail(String msg) {
        activity.isRefreshing = false;
        if (activity.listAdapter == null) {
            activity.showError();
        } else {
            // When an adapter exists, this toast is followed by a second one that carries msg.
            UiUtils.showToast((Context) activity.activity, "加载失败，请下拉刷新");
        }
        UiUtils.showToastOnUiThread(activity, msg);
    }
}
