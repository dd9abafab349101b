/*
 * Loads the detail view for SeeHouseDetailActivity. On success it shows the content, stores the
 * response in activity.detail and calls showDetail. On failure it shows the error state and a
 * toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.SeeHouseDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class SeeHouseDetailCallback implements Callback {

    final SeeHouseDetailActivity activity;

    SeeHouseDetailCallback(SeeHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        SeeHouseDetailWrapper data = (SeeHouseDetailWrapper) result;
        activity.showContent();
        // showDetail receives only the activity, so the detail must be stored on it first.
        activity.detail = data.getResponse();
        SeeHouseDetailActivity.showDetail(activity);
    }

    @Override
    public void onFail(String msg) {
        activity.showError();
        UiUtils.showToastOnUiThread(activity,
                                    StringHelper.feedbackContent(msg));
    }

}
