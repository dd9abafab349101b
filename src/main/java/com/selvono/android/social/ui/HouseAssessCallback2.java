/*
 * Handles the house assessment result. When the wrapper has a response, it replaces
 * activity.assessInfos with the response data, if any, and notifies the adapter. When it has none,
 * a toast says no result was found. A failure shows the error and calls showContent.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.HouseAssessWrapper;

final class HouseAssessCallback2 implements Callback {
    final HouseAssessListActivity activity;

    HouseAssessCallback2(HouseAssessListActivity a) {
        super();
        this.activity = a;
    }

    public void onSucceed(Object value) {
        HouseAssessWrapper wrapper = (HouseAssessWrapper) value;
        if (((HouseAssessWrapper) wrapper).getResponse() != null) {
            activity.showError();

            // Clearing before the data null check means a response with null data empties the
            // list.
            activity.assessInfos.clear();
            if (wrapper.getResponse().getData() != null) {
                activity.assessInfos.addAll(wrapper.getResponse().getData());
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            UiUtils.showToast(activity, "没有找到相关估价结果");
        }

    }

    public void onFail(String error) {
        UiUtils.showToast(activity, error);
        activity.showContent();
    }
}
