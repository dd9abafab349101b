/*
 * Appends a further page to the realtor shop's rent list. It clears saleLoaded, the in-progress
 * flag that RelateScrollListener sets, and hides the loading views. A non-empty page is appended
 * to rentList and passed to the adapter. A null or empty page shows the footer and sets
 * rentLoaded, which stops further loads. A failure clears saleLoaded and shows the error as a
 * toast.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfJJRRelateWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class RelateRefreshCallback implements Callback {

    private final EsfJJRDPActivity activity;

    RelateRefreshCallback(EsfJJRDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        EsfJJRRelateWrapper refreshList = (EsfJJRRelateWrapper) result;
        activity.saleLoaded = false;
        activity.loadingView.setVisibility(View.GONE);
        activity.footerText.setVisibility(View.GONE);
        if (refreshList.getResponse() != null
                && refreshList.getResponse().size() != 0) {
            activity.rentList.addAll(refreshList.getResponse());
            activity.rentAdapter.setItems(activity.rentList);
        } else {
            activity.footerText.setVisibility(View.VISIBLE);
            activity.rentLoaded = true;
        }
    }

    @Override
    public final void onFail(String error) {
        activity.saleLoaded = false;
        UiUtils.showToastOnUiThread(activity, error);
    }
}
