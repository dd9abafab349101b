/*
 * Appends a further page of houses to AttentionHouseActivity's list and refreshes the adapter, or
 * marks the list as finished.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class AttentionHouseMoreCallback implements Callback {
    final AttentionHouseActivity activity;

    AttentionHouseMoreCallback(AttentionHouseActivity activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object object) {
        HouseWrapper wrapper = (HouseWrapper)object;
        // Cleared first so that another page can be asked for, whatever the outcome.
        this.activity.requesting = false;
        if ((wrapper.getResponse() != null) && (wrapper.getResponse().size() != 0)) {
            this.activity.houses.addAll(wrapper.getResponse());
            this.activity.houseAdapter.setItems(this.activity.houses);
        } else {
            // A null or empty page ends paging: loadingView is hidden, errorView is shown and
            // dataLoaded is set, so the load-more listener stops.
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.errorView.setVisibility(View.VISIBLE);
            this.activity.dataLoaded = true;
        }
    }

    public final void onFail(String message) {
        // houses and dataLoaded are unchanged on failure, so a later scroll can ask for the same
        // page again.
        this.activity.requesting = false;
        UiUtils.showToastOnUiThread(this.activity, message);
    }
}
