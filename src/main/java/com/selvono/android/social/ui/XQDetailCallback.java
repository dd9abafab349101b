package com.selvono.android.social.ui;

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

        activity.dismissLoading();
        activity.isLoaded = false;
        activity.assessList.setVisibility(View.VISIBLE);

        activity.detailInfo = data.getResponse();
        
        try {
        	activity.fillDetailInfo();
        	
        	activity.hideAll();

        	activity.loadImages();
        	
            activity.initPageViews();
        } catch (Exception e) {
        	
        	activity.hideAll();
        }

    }

    @Override
    public void onFail(String error)
    {

        activity.dismissLoading();
        activity.isLoaded = true;
        activity.showContent();
        activity.contentView.setOnClickListener(activity);
        UiUtils.showToastOnUiThread(activity, error);
    }

}
