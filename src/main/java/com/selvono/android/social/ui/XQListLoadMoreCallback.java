/*
 * Appends the next page of same-community houses to the list. An empty or missing response shows
 * the empty footer and sets isLoading, which stops further load-more requests.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * The callback called when user loads more.
 */
final class XQListLoadMoreCallback implements Callback
{

    final EsfRealSameXQListActivity activity;

    XQListLoadMoreCallback(EsfRealSameXQListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result)
    {
        EsfRealListWrapper data = (EsfRealListWrapper)result;

        // hasMore acts as the in-progress flag set by XQListLoadMoreListener; clearing it here
        // allows the next request.
        activity.hasMore = false;

        // A null response or zero rows counts as the end of the list.
        if (data.getResponse() == null || data.getResponse().getData().size() == 0)
        {
            activity.footerProgress.setVisibility(View.GONE);
            activity.footerEmpty.setVisibility(View.VISIBLE);
            activity.isLoading = true;
        }
        else
        {
            
            // New rows are added after the existing ones and the whole list is passed to the
            // adapter again.
            activity.houseList.addAll(data.getResponse().getData());
            activity.listAdapter.setItems(activity.houseList);
        }
    }

    @Override
    public void onFail(String error)
    {
        activity.hasMore = false;
        UiUtils.showToastOnUiThread(activity, error);
    }
}
