/*
 * Appends a further page to the realtor shop's sale list. It clears hasMoreSale, the in-progress
 * flag that HouseDetailScrollListener sets, and hides the loading views. A non-empty page is
 * appended to saleList, and the grown list is handed to the adapter. A null or empty page shows
 * the footer and sets hasMoreRent, which stops further loads. A failure clears hasMoreSale and
 * shows the error as a toast.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfJJRRelateWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class RelateAppendCallback implements Callback {

    private final EsfJJRDPActivity activity;

    RelateAppendCallback(EsfJJRDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        EsfJJRRelateWrapper appendList = (EsfJJRRelateWrapper) result;
        activity.hasMoreSale = false;
        activity.loadingView.setVisibility(View.GONE);
        activity.footerText.setVisibility(View.GONE);
        if (appendList.getResponse() != null
                && appendList.getResponse().size() != 0) {
            activity.saleList.addAll(appendList.getResponse());
            activity.saleAdapter.setItems(activity.saleList);
        } else {
            activity.footerText.setVisibility(View.VISIBLE);
            activity.hasMoreRent = true;
        }
    }

    @Override
    public final void onFail(String error) {
        activity.hasMoreSale = false;
        UiUtils.showToastOnUiThread(activity, error);
    }
}
