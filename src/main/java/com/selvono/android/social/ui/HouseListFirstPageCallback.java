/*
 * Handles the first page of the agent list. On success it stores the entries, sets up the list
 * through EsfJJRListActivity.postRefresh, shows the content, and updates the paging flags and
 * footer. On the first load it also writes the total count text. A null response shows a
 * no-results toast. A failure shows the error screen and a toast. Both paths end the
 * pull-to-refresh.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfJJRListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class HouseListFirstPageCallback implements Callback {

    private final EsfJJRListActivity activity;

    HouseListFirstPageCallback(EsfJJRListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        EsfJJRListWrapper listResult = (EsfJJRListWrapper) result;
        activity.entries = listResult.getResponse();
        EsfJJRListActivity.postRefresh(activity);
        activity.showContent();
        if (activity.entries != null) {
            // A page shorter than the default size sets hasMore, which makes
            // HouseListScrollListener skip further requests. A full page clears both hasMore and
            // loadingMore, so scrolling can fetch the next page.
            if (activity.entries.size() < UIHelper.defaultPageSize()) {
                activity.hasMore = true;
                activity.footerView.setVisibility(View.GONE);
            } else {
                activity.hasMore = false;
                activity.loadingMore = false;
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.footerText.setVisibility(View.GONE);
                activity.footerView.setVisibility(View.VISIBLE);
            }
            // The total count text is written only while firstLoad is set.
            if (activity.firstLoad) {
                EsfJJRListActivity.clearFirstLoad(activity);
                activity.countText.setText("共" + listResult.getTotalsize()
                        + "位中国认证经纪人");
            }
        } else {
            UiUtils.showToastOnUiThread(activity, "没有找到相关结果");
        }
        activity.listPullView.onRefreshComplete();
    }

    @Override
    public final void onFail(String error) {
        activity.showError();
        activity.listPullView.onRefreshComplete();
        UiUtils.showToastOnUiThread(activity, error);
    }
}
