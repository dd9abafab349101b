/*
 * Handles the detail load. On success it stores the response as detailInfo and builds the detail
 * view, dots and images. On failure, or if building throws, it marks the load finished, shows the
 * content area with a tap handler and shows the message as a toast.
 */
package com.selvono.android.social.ui;

import android.util.Log;

import com.selvono.android.social.model.entity.EsfRealXQDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * 真实详情加载回调
 *
 */
final class RealDetailCallback implements Callback {
    final CzfRealXQDetailActivity activity;

    RealDetailCallback(CzfRealXQDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        EsfRealXQDetailWrapper realXQDetailWrapper = (EsfRealXQDetailWrapper) object;
        activity.loading = false;
        activity.isLoaded = false;
        activity.detailInfo = realXQDetailWrapper.getResponse();
        // Any exception from the four build steps is logged and then reported through onFail with
        // the exception text.
        try {
            activity.showDetail();
            activity.hideAll();
            activity.buildDots();
            activity.buildImageViews();
        } catch (Exception exception) {
            Log.e("RealDetailCallback", "show detail failed", exception);
            activity.hideAll();
            onFail(exception.toString());
        }
    }

    @Override
    public final void onFail(String msg) {
        activity.loading = false;
        activity.isLoaded = true;
        activity.showContent();
        // Taps on the content area go to the activity's own click handler.
        activity.contentView.setOnClickListener(activity);
        UiUtils.showToastOnUiThread(activity, msg);
    }
}
