/*
 * Replaces the nearby house list with a fresh first page, rebinds the adapter, then decides from
 * the page size whether paging continues. A failure only shows the message and leaves the list and
 * flags untouched.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

    final class NearbyHousesRefreshCallback implements Callback {
        final NearbyHousesActivity activity;

        NearbyHousesRefreshCallback(NearbyHousesActivity activity) {
            this.activity = activity;
        }

        public final void onSucceed(Object result) {
            HouseWrapper wrapper = (HouseWrapper) result;
            // A new list is assigned instead of clearing the old one, so earlier pages are dropped
            // and the adapter receives the new instance.
            activity.houses = new ArrayList();
            activity.houses.addAll(wrapper.getResponse());
            activity.adapter.setItems(activity.houses);
            // On a short page, searching stops paging and the footer hides. A full page reopens
            // paging and clears loadingMore so the load-more listener can run.
            if (wrapper.getResponse().size() < UIHelper
                    .defaultPageSize()) {
                activity.searching = true;
                activity.footerView.setVisibility(View.GONE);
            } else {
                activity.searching = false;
                activity.loadingMore = false;
                activity.emptyView.setVisibility(View.GONE);
                activity.loadingView.setVisibility(View.VISIBLE);
                activity.footerView.setVisibility(View.VISIBLE);
            }
        }

        public final void onFail(String message) {
            UiUtils.showToastOnUiThread(activity, message);
        }
    }
