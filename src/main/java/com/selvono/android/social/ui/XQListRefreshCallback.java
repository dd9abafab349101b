/*
 * Handles the first page of the same-community list. It replaces houseList from
 * activity.listWrapper, builds or refreshes the list view, resets the paging flags and ends the
 * pull-to-refresh. A short first page marks the list as finished.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 小区列表刷新callback
 */
final class XQListRefreshCallback implements Callback
{

    final EsfRealSameXQListActivity activity;

    XQListRefreshCallback(EsfRealSameXQListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result)
    {
        // Reads the stored listWrapper, not the result argument.
        activity.houseList = activity.listWrapper.getResponse().getData();

        // The first successful load builds the list view; later loads only swap the adapter's
        // items.
        if (activity.listAdapter == null)
        {
            activity.initListView();

        }
        else
        {
            activity.listAdapter.setItems(activity.houseList);
        }

        activity.footerProgress.setVisibility(View.GONE);
        activity.footerEmpty.setVisibility(View.GONE);

        activity.showError();

        activity.hasMore = false;

        activity.isLoading = false;

        activity.isLoaded = false;

        // With a page size of 20 and 12 rows, isLoading becomes true and the empty footer appears,
        // so load-more stops.
        if (activity.houseList.size() < UIHelper.defaultPageSize())
        {
            activity.isLoading = true;
            activity.footerProgress.setVisibility(View.GONE);
            activity.footerEmpty.setVisibility(View.VISIBLE);
        }

        // Ends the refresh animation in both outcomes.
        activity.refreshListView.onRefreshComplete();

    }

    @Override
    public void onFail(String error)
    {
        activity.hasMore = false;
        // On failure isLoaded is set to true and the content view shown.
        activity.isLoaded = true;
        activity.showContent();
        activity.refreshListView.onRefreshComplete();

    }

}
