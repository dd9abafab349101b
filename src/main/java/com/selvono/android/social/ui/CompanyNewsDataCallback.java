/*
 * Applies the first page of a company news response to the activity. It shows the content state,
 * clears the loading flag, fills the header texts and images from the response's data source, and
 * replaces the list with a new adapter over the fetched items. Whether more pages may exist is
 * decided from the page size and stored in noMoreData. On failure only the loading flag and the
 * refresh indicator are reset, and a toast shows the message.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.InformationAdapter;
import com.selvono.android.social.ui.entity.InformationRsWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

final class CompanyNewsDataCallback
    implements Callback
{
    final CompanyNewsActivtity activity;

    CompanyNewsDataCallback(CompanyNewsActivtity newsActivity)
    {
        activity = newsActivity;
    }

    @Override
    public final void onSucceed(Object result)
    {
        InformationRsWrapper rsWrapper = (InformationRsWrapper)result;
        activity.showContent();
        // Clearing isLoading lets the activity start another request.
        activity.isLoading = false;
        activity.titleBar.setText(rsWrapper.getResponse().getNewDataSource().getDataSourceName());
        activity.summaryText.setText(rsWrapper.getResponse().getNewDataSource().getDataSourceName());
        

        activity.titleText.setText(rsWrapper.getResponse().getNewDataSource().getDescription());
        ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(rsWrapper.getResponse().getNewDataSource().getImageurl(), true),
                activity.avatarView, activity.imageOptions);

        ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(rsWrapper.getResponse().getNewDataSource().getLogoUrl(), true),
                activity.coverView, activity.imageOptions);
        
        
        // A page of exactly defaultPageSize items means more may follow. For example, if
        // defaultPageSize is 20, a page of 20 keeps the footer and paging on, while a page of 13
        // sets noMoreData.
        if (rsWrapper.getResponse().getNewsList().size() == UIHelper.defaultPageSize())
        {
            ListView listView = (ListView)activity.listView.getRefreshableView();
            // Removing the footer before adding it keeps it from being attached twice when this
            // callback runs again on refresh.
            listView.removeFooterView(activity.headerLayout);
            listView.addFooterView(activity.headerLayout);
            activity.noMoreData = false;
        }
        else
        {
            activity.noMoreData = true;
        }
        
        // The list is replaced, not appended, so a refresh drops earlier pages.
        // CompanyNewsListCallback later appends to this same list and notifies this adapter.
        activity.newsList = rsWrapper.getResponse().getNewsList();
        activity.newsAdapter  = new InformationAdapter(activity, activity.newsList);
        activity.listView.setAdapter(activity.newsAdapter);
        
        activity.listView.onRefreshComplete();
    }

    @Override
    public final void onFail(String message)
    {
        activity.isLoading = false;
        // The refresh indicator is stopped on failure too, otherwise the list would stay in its
        // refreshing state.
        activity.listView.onRefreshComplete();
        UiUtils.showToastOnUiThread(activity, message);
    }
}
