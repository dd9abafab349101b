/*
 * Replaces the circle detail feed with a freshly loaded page. The response list becomes the
 * activity's dynamics, the adapter is refreshed, and the header gets the total count; failures are
 * silently ignored.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;

final class DynamicListCallback
    implements Callback
{

    final CircleDetailActivity activity;

    DynamicListCallback(CircleDetailActivity detailActivity)
    {
        super();
        activity = detailActivity;
    }

    @Override
    public final void onFail(String message)
    {
    }

    @Override
    public final void onSucceed(Object result)
    {
        DynamicWrapper wrapper = (DynamicWrapper)result;
        // The list is replaced here rather than appended, unlike the load-more path.
        activity.dynamics = wrapper.getResponse();
        activity.dynamicAdapter.setDynamics(activity.dynamics);
        CircleDetailActivity.showLoupanHeader(activity, wrapper.getTotalsize());
    }
}
