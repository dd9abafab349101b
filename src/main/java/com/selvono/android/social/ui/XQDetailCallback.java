/*
 * Handles the community detail load: clears the loading state, stores the response on the activity
 * and draws the detail, dots and pages. Any exception while drawing is logged and rerouted to
 * onFail, which shows the content view with a click handler and a toast.
 */
package com.selvono.android.social.ui;

import android.util.Log;
import android.view.View;

import com.selvono.android.social.model.entity.EsfRealXQDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * 加载详情界面的回调方式 
 */
final class XQDetailCallback implements Callback
{
    final EsfRealXQDetailActivity activity;

    XQDetailCallback(EsfRealXQDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result)
    {
        EsfRealXQDetailWrapper data = (EsfRealXQDetailWrapper)result;

        EsfRealXQDetailActivity.resetLoading(activity);
        // On success isLoaded is set to false; onFail sets it to true.
        activity.isLoaded = false;
        activity.assessList.setVisibility(View.VISIBLE);

        activity.detailInfo = data.getResponse();
        
        // Any exception from the four display steps is logged, the views hidden, and the failure
        // path run with the exception text.
        try {
        	EsfRealXQDetailActivity.showDetail(activity);
        	
        	activity.hideAll();

        	EsfRealXQDetailActivity.initDots(activity);
        	
            activity.initPageViews();
        } catch (Exception e) {
        	Log.e("XQDetailCallback", "show detail failed", e);
        	activity.hideAll();
        	onFail(e.toString());
        }

    }

    @Override
    public void onFail(String error)
    {

        EsfRealXQDetailActivity.resetLoading(activity);
        activity.isLoaded = true;
        activity.showContent();
        // The activity itself becomes the content view's click handler after a failure.
        activity.contentView.setOnClickListener(activity);
        UiUtils.showToastOnUiThread(activity, error);
    }

}
