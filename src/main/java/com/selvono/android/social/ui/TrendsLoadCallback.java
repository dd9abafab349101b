/*
 * Handles the answer to a full trend load. A success rebuilds everything: a new LinkedList of
 * trends, a new MessagePopupWindow and a new DynamicListAdapter3 set on the refresh list. The
 * footer then shows either the loading view or the end view, depending on page size. A failure
 * marks needReload, shows the content area with the list hidden, and routes taps on contentView to
 * the activity.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.TrendsType;
import com.selvono.android.social.ui.adapter.DynamicListAdapter3;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MessagePopupWindow;

import java.util.LinkedList;

final class TrendsLoadCallback
    implements Callback
{
    final SpecHouseTrendsActivity activity;

    TrendsLoadCallback(SpecHouseTrendsActivity trendsActivity)
    {
        super();
        activity = trendsActivity;
    }

    @Override
    public final void onFail(String message)
    {
        activity.needReload = true;
        // Both outcomes clear commentEnabled, which RefreshListener checks to skip a second load
        // while one is running.
        activity.commentEnabled = false;
        activity.showContent();
        activity.refreshListView.onRefreshComplete();
        activity.refreshListView.setVisibility(View.GONE);
        activity.contentView.setOnClickListener(activity);
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(message));
    }

    @Override
    public final void onSucceed(Object result)
    {
        result = (DynamicWrapper)result;
        activity.isLoadingMore = false;
        activity.commentEnabled = false;
        activity.needReload = false;
        activity.hideAll();
        // The list is recreated, so pages that TrendsMoreCallback appended earlier are discarded.
        activity.dynamics = new LinkedList();
        activity.actionPanel = new MessagePopupWindow(activity, activity);
        activity.dynamics.addAll(((DynamicWrapper) (result)).getResponse());
        activity.dynamicAdapter = new DynamicListAdapter3(activity, activity.dynamics, activity.actionPanel, activity.itemClickListener, TrendsType.SPEC_TRENDS);
        activity.refreshListView.setAdapter(activity.dynamicAdapter);
        activity.refreshListView.onRefreshComplete();
        // A short page ends paging. For example, 7 items against a page size of 10 set
        // isLoadingMore, so LoadMoreListener stops asking and the end footer shows.
        if(((DynamicWrapper) (result)).getResponse().size() < UIHelper.defaultPageSize())
        {
            activity.isLoadingMore = true;
            activity.footerLoadView.setVisibility(View.GONE);
            activity.footerEmptyView.setVisibility(View.VISIBLE);
        } else
        {
            activity.footerLoadView.setVisibility(View.VISIBLE);
            activity.footerEmptyView.setVisibility(View.GONE);
        }
        activity.refreshListView.setVisibility(View.VISIBLE);
    }
}
