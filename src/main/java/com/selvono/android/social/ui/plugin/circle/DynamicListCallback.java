package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;

final class DynamicListCallback
    implements Callback
{

    final CircleDetailActivity activity;

    DynamicListCallback(CircleDetailActivity circledetailactivity)
    {
        super();
        activity = circledetailactivity;
    }

    /**
     * On failure the current list and adapter are left as they are.
     */
    @Override
    public final void onFail(String s)
    {
    }

    @Override
    public final void onSucceed(Object obj)
    {
        DynamicWrapper dynamicwrapper = (DynamicWrapper)obj;
        // The response list replaces dynamics, and the adapter gets that same list instance.
        activity.dynamics = dynamicwrapper.getResponse();
        activity.dynamicAdapter.setDynamics(activity.dynamics);
        CircleDetailActivity.showLoupanHeader(activity, dynamicwrapper.getTotalsize());
    }
}
