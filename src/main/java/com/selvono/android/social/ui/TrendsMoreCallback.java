/*
 * Handles the answer to a next-page request. Both outcomes clear isRefreshing, so LoadMoreListener
 * may ask again. A null or empty page ends paging by showing the end footer and setting
 * isLoadingMore. A non-empty page is appended to the existing trends and the adapter redraws. A
 * failure also shows a toast.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class TrendsMoreCallback
    implements Callback
{
    final SpecHouseTrendsActivity activity;

    TrendsMoreCallback(SpecHouseTrendsActivity trendsActivity)
    {
        super();
        activity = trendsActivity;
    }

    @Override
    public final void onFail(String message)
    {
        activity.isRefreshing = false;
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(message));
    }

    @Override
    public final void onSucceed(Object result)
    {
        result = (DynamicWrapper)result;
        activity.isRefreshing = false;
        if(((DynamicWrapper) (result)).getResponse() == null || ((DynamicWrapper) (result)).getResponse().size() == 0)
        {
            activity.footerLoadView.setVisibility(View.GONE);
            activity.footerEmptyView.setVisibility(View.VISIBLE);
            activity.isLoadingMore = true;
            return;
        } else
        {
            // The page is appended to the same list the adapter was built with, so notifying the
            // adapter is enough to show it.
            activity.dynamics.addAll(((DynamicWrapper) (result)).getResponse());
            activity.dynamicAdapter.notifyDataSetChanged();
            return;
        }
    }
}
