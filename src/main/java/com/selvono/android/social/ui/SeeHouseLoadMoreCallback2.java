/*
 * Handles a later page of the see-house list for SeeHouseActivity. It appends to houses instead of
 * replacing it. A null or empty page ends paging by switching the footers and calling
 * setLoadingDone. Success and failure both clear isRefreshing, so SeeHouseScrollListener can send
 * a new request.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.SeeHouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class SeeHouseLoadMoreCallback2 implements Callback {

    final SeeHouseActivity activity;

    SeeHouseLoadMoreCallback2(SeeHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        SeeHouseWrapper data = (SeeHouseWrapper) result;
        activity.showContent();
        activity.isRefreshing = false;
        // Here only an empty page ends paging. A short page is still appended, and the next
        // request that returns nothing stops it.
        if (null == data.getResponse() || (data.getResponse().size() == 0)) {
            activity.footerLeftView.setVisibility(View.GONE);
            activity.footerRightView.setVisibility(View.VISIBLE);
            activity.setLoadingDone();
        } else {
            // The expired cut-off flag set by SeeHouseCallback is not worked out again for
            // appended items.
            activity.houses.addAll(data.getResponse());
            activity.adapter.setItems(activity.houses);
        }
    }

    @Override
    public void onFail(String msg) {
        activity.showError();
        activity.isRefreshing = false;
        UiUtils.showToastOnUiThread(activity,
                                    StringHelper.feedbackContent(msg));
    }

}
