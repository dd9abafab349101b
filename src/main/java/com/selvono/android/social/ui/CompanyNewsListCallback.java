/*
 * Appends a further page of company news to the list that CompanyNewsDataCallback created and
 * notifies the existing adapter. It relies on newsList and newsAdapter having been set by that
 * first-page load.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.InformationRsWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

final class CompanyNewsListCallback
    implements Callback
{
    final CompanyNewsActivtity activity;

    CompanyNewsListCallback(CompanyNewsActivtity newsActivity)
    {
        activity = newsActivity;
    }

    @Override
    public final void onSucceed(Object result)
    {
        InformationRsWrapper rsWrapper = (InformationRsWrapper)result;
        // A full page shows tabOne, hides tabTwo and keeps paging on. A shorter page reverses both
        // views and sets noMoreData.
        if (rsWrapper.getResponse().getNewsList().size() == UIHelper.defaultPageSize())
        {
            activity.tabOne.setVisibility(View.VISIBLE);
            activity.tabTwo.setVisibility(View.GONE);
            activity.noMoreData = false;
        }
        else
        {
            activity.tabOne.setVisibility(View.GONE);
            activity.tabTwo.setVisibility(View.VISIBLE);
            activity.noMoreData = true;
        }

        activity.newsList.addAll(rsWrapper.getResponse().getNewsList());
        
        activity.newsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFail(String message)
    {
        // Failure only shows the message: noMoreData and the list keep their values.
        UiUtils.showToastOnUiThread(activity, message);
    }
}
