/*
 * Handles the first page of the see-house list for SeeHouseActivity. It replaces the houses list
 * with the response and calls setCutOffRule(true) on the first expired entry. It then gives the
 * list to the adapter and uses the page size to decide whether more pages may follow. On failure
 * it shows the error state and a toast.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.SeeHouse;
import com.selvono.android.social.model.entity.SeeHouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

final class SeeHouseCallback implements Callback {

    final SeeHouseActivity activity;

    SeeHouseCallback(SeeHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        SeeHouseWrapper data = (SeeHouseWrapper) result;
        activity.showContent();
        // Clearing before addAll makes a reload replace the list rather than append to it. A null
        // response leaves the list empty.
        activity.houses.clear();
        if (data.getResponse() != null) {
            activity.houses.addAll(data.getResponse());
        }
        // The break means only the first expired house is flagged. For example, if entries 2 and 5
        // are expired, only entry 2 gets the flag.
        for (int i = 0; i < activity.houses.size(); i++) {
            if (((SeeHouse) activity.houses.get(i)).isIsExpired()) {
                ((SeeHouse) activity.houses.get(i)).setCutOffRule(true);
                break;
            }

        }
        activity.adapter.setItems(activity.houses);

        // A null or short page ends paging: it calls setLoadingDone and shows the right footer. A
        // full page keeps the left footer, and SeeHouseScrollListener may then ask for more.
        if (data.getResponse() == null || data.getResponse().size() < UIHelper.defaultPageSize()) {
            activity.setLoadingDone();
            activity.footerLeftView.setVisibility(View.GONE);
            activity.footerRightView.setVisibility(View.VISIBLE);
        } else {
            activity.footerLeftView.setVisibility(View.VISIBLE);
            activity.footerRightView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(String msg) {
        activity.showError();
        UiUtils.showToastOnUiThread(activity,
                                    StringHelper.feedbackContent(msg));
    }

}
