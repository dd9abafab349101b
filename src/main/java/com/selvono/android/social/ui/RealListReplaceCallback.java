/*
 * Swaps in a new result list: houseList becomes the response's data list and the adapter receives
 * it, with each item's distance flag set from the nearby mode. Unlike the page and refresh
 * callbacks, this one filters no items out.
 */
package com.selvono.android.social.ui;

import android.content.Context;

import com.selvono.android.social.model.entity.EsfRealListResponInfo;
import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.Iterator;

/**
 * 替换真实列表数据回调
 *
 */
final class RealListReplaceCallback implements Callback {
    final CzfRealActivity2 activity;

    RealListReplaceCallback(CzfRealActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        EsfRealListWrapper realListWrapper = (EsfRealListWrapper) object;
        activity.houseList = realListWrapper.getResponse().getData();
        // The flags are set only when an adapter exists, but setItems below runs either way, so an
        // adapter must already be present.
        if (activity.listAdapter != null) {
            Iterator realListReplaceIterator = activity.houseList.iterator();
            while (realListReplaceIterator.hasNext()) {
                EsfRealListResponInfo info = (EsfRealListResponInfo) realListReplaceIterator.next();
                if (activity.isNearbyMode) {
                    info.setIfShoeDist(true);
                } else {
                    info.setIfShoeDist(false);
                }
            }
        }
        activity.listAdapter.setItems(activity.houseList);
    }

    @Override
    public final void onFail(String msg) {
        if (activity.listAdapter == null) {
            activity.showError();
        } else {
            UiUtils.showToast((Context) activity.activity, "加载失败，请下拉刷新");
        }
        activity.pullListView.onRefreshComplete();
    }
}
