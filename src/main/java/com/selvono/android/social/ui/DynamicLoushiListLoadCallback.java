/*
 * Handles one page reply for DynamicLoushiListActivity. Both paths first end the pull-to-refresh
 * state and show the content, then either append the page or show a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGouWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Appends one loaded page of quick news to the list; an empty page tells that all are shown.
 */
final class DynamicLoushiListLoadCallback implements Callback<DynamicKuaiDiDaoGouWrapper> {
    final DynamicLoushiListActivity activity;

    DynamicLoushiListLoadCallback(DynamicLoushiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(DynamicKuaiDiDaoGouWrapper data) {
        activity.listView.onRefreshComplete();
        activity.showContent();
        // A null reply and an empty page both mean the list has ended, so nothing is appended.
        if (data == null || data.getResponse().size() == 0) {
            UiUtils.showToastOnUiThread(activity, "已加载全部内容");
            return;
        }
        // The adapter receives the whole growing list, so a second page of 10 after a first of 10
        // gives it 20 items.
        activity.dynamicList.addAll(data.getResponse());
        activity.adapter.setItems(activity.dynamicList);
    }

    @Override
    public final void onFail(String error) {
        activity.listView.onRefreshComplete();
        activity.showContent();
        UiUtils.showToastOnUiThread(activity, error);
    }
}
