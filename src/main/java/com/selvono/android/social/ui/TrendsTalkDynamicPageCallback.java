/*
 * Handles the next page that TrendsTalkPageListener.onLoadMore requests. refreshing, which
 * onLoadMore sets before the request, is cleared on success and failure alike so another page can
 * be requested. A null or empty page sets loading and hides the footer, which blocks further
 * onLoadMore calls; otherwise the page is appended and the adapter refreshed.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class TrendsTalkDynamicPageCallback implements Callback {
    final TrendsTalkActivity activity;

    TrendsTalkDynamicPageCallback(TrendsTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        DynamicWrapper dynamicWrapper = (DynamicWrapper) result;
        activity.refreshing = false;
        if (dynamicWrapper.getResponse() == null || dynamicWrapper.getResponse().size() == 0) {
            activity.loading = true;
            activity.listView.hideLoadMore();
            return;
        }
        activity.dynamics.addAll(dynamicWrapper.getResponse());
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFail(String message) {
        activity.refreshing = false;
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(message));
    }
}
