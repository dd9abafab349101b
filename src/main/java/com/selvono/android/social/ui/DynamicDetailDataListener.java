package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Receives the loaded dynamic for DynamicDetailActivity. On success it marks the data changed,
 * hides the loading views, stores the dynamic and binds it. On failure it shows the content view
 * with the activity as its click listener and reports the error.
 */
final class DynamicDetailDataListener implements Callback {
    final DynamicDetailActivity activity;

    DynamicDetailDataListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        final DynamicWrapper2 wrapper = (DynamicWrapper2) result;
        activity.isLoaded = false;
        DynamicDetailActivity.markDataChanged(activity);
        activity.hideAll();
        // The new dynamic is stored before bindDynamic runs.
        activity.dynamic = wrapper.getResponse();
        DynamicDetailActivity.bindDynamic(activity);
    }

    @Override
    public final void onFail(String errorMessage) {
        // isLoaded true marks the failed state.
        activity.isLoaded = true;
        activity.showContent();
        activity.contentView.setOnClickListener(activity);
        UiUtils.showToastOnUiThread(activity, errorMessage);
    }
}
