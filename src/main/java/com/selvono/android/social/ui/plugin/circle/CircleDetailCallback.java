/*
 * Handles the result of loading a circle's dynamics for CircleDetailActivity. On success it stores
 * the list on the activity, and if the list is non-empty it reveals the dynamic container and
 * refreshes its views. On failure it shows a fixed toast.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.Context;
import android.view.View;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class CircleDetailCallback implements Callback {

    private final CircleDetailActivity activity;

    CircleDetailCallback(CircleDetailActivity detailActivity) {
        activity = detailActivity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSucceed(Object result) {
        DynamicWrapper wrapper = ((DynamicWrapper) result);

        activity.displayDynamics = wrapper.getResponse();
        // A null or empty list is still stored on the activity, but then the container keeps
        // whatever visibility it had and no refresh runs.
        if (activity.displayDynamics != null && activity.displayDynamics.size() > 0) {
            activity.dynamicContainer.setVisibility(View.VISIBLE);
            activity.refreshDynamicViews();
        }
    }

    @Override
    public final void onFail(String failMessage) {
        // failMessage is ignored; the toast text is fixed and is shown through hostActivity cast
        // to Context.
        UiUtils.showToast((Context) activity.hostActivity,
                "\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u4e0b\u62c9\u5237\u65b0");
    }

}
