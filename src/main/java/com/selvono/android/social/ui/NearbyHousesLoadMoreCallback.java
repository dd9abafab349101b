/*
 * Appends a further page of nearby houses to NearbyHousesActivity. A null or empty page instead
 * shows the empty view, hides the loading footer and sets searching so paging stops.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

   final class NearbyHousesLoadMoreCallback implements Callback {
       final NearbyHousesActivity activity;

       NearbyHousesLoadMoreCallback(NearbyHousesActivity activity) {
           this.activity = activity;
       }

       public final void onSucceed(Object result) {
           HouseWrapper wrapper = (HouseWrapper) result;
           // loadingMore is cleared on every outcome, releasing the guard
           // NearbyHousesLoadMoreListener sets before requesting, so the next scroll to the end
           // can fetch again.
           activity.loadingMore = false;
           if ((wrapper.getResponse() != null)
                   && (wrapper.getResponse().size() != 0)) {
               activity.houses.addAll(wrapper.getResponse());
               activity.adapter.setItems(activity.houses);
               return;
           }
           activity.emptyView.setVisibility(View.VISIBLE);
           activity.loadingView.setVisibility(View.GONE);
           activity.searching = true;
       }

       public final void onFail(String message) {
           activity.loadingMore = false;
           UiUtils.showToastOnUiThread(activity, message);
       }
   }
