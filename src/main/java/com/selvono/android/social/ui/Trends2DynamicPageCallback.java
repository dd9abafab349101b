/*
 * Receives the next page of dynamics for Trends2Activity's load-more. A non-empty page is appended
 * to the end of activity.dynamics and the adapter is refreshed, while an empty or null page marks
 * the end of the feed. Failures leave the list and noMoreData as they are and only show a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class Trends2DynamicPageCallback implements Callback {
    final Trends2Activity activity;

    Trends2DynamicPageCallback(Trends2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        DynamicWrapper dynamicWrapper = (DynamicWrapper) result;
        // isLoadingMore is cleared on both success and failure.
        activity.isLoadingMore = false;
        // A null or empty page sets noMoreData and hides the footer, and nothing is appended.
        if (dynamicWrapper.getResponse() == null || dynamicWrapper.getResponse().size() == 0) {
            activity.noMoreData = true;
            activity.trendsList.hideLoadMore();
            return;
        }
        // Pages are appended in arrival order, and no duplicate ids are filtered out.
        activity.dynamics.addAll(dynamicWrapper.getResponse());
        activity.trendsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFail(String message) {
        activity.isLoadingMore = false;
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(message));
    }
}
