/*
 * Handles the first-page reload of the circle detail feed. On success it shows the header view,
 * ends the refresh animation with an updated time label, sets the footer by page size, replaces
 * the list with the response, records lastLoadTime and updates the loupan header total. On failure
 * it clears isLoading, shows a toast and ends the refresh animation.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class RefreshCallback
    implements Callback
{

    final CircleDetailActivity activity;

    RefreshCallback(CircleDetailActivity detailActivity)
    {
        super();
        activity = detailActivity;
    }

    @Override
    public final void onFail(String message)
    {
        boolean flag = false;
        activity.isLoading = flag;
        UiUtils.showToast((Context)activity.hostActivity, "\u52A0\u8F7D\u5931\u8D25\uFF0C\u8BF7\u4E0B\u62C9\u5237\u65B0");
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public final void onSucceed(Object result)
    {
        boolean flag = true;
        DynamicWrapper response = (DynamicWrapper)result;
        activity.headerView.setVisibility(View.VISIBLE);
        // The header view is added to the list only while autoRefresh is set, and
        // disableAutoRefresh is called just before the add.
        if(activity.autoRefresh){
	        CircleDetailActivity.disableAutoRefresh(activity);
	        ((ListView)activity.refreshListView.getRefreshableView()).addHeaderView(activity.headerView);
        }
        activity.refreshListView.onRefreshComplete();
        activity.refreshListView.setLastUpdatedLabel((new StringBuilder("\u6700\u8FD1\u66F4\u65B0")).append(DateUtils.getCurrentTime()).toString());
        activity.isLoading = false;
        // Same end-of-data rule as load more: a page shorter than UIHelper.defaultPageSize() shows
        // the no-more footer, while a full page or a null list keeps the progress footer.
        if (response.getResponse() != null && response.getResponse().size() < UIHelper.defaultPageSize())
        {
            activity.isRefreshing = flag;
            activity.footerProgressView.setVisibility(View.GONE);
            activity.footerNoMoreView.setVisibility(View.VISIBLE);
        } else
        {
            activity.isRefreshing = false;
            activity.footerProgressView.setVisibility(View.VISIBLE);
            activity.footerNoMoreView.setVisibility(View.GONE);
        }
        // The list is replaced rather than appended, and lastLoadTime is read after this so it
        // comes from the new page.
        activity.dynamics = response.getResponse();
        activity.lastLoadTime = activity.getLastItemTime();
        activity.dynamicAdapter.setDynamics(activity.dynamics);
        CircleDetailActivity.showLoupanHeader(activity, response.getTotalsize());
    }
}
