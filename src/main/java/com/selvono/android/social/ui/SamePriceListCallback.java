/*
 * Appends a page of results to the same-price house list. A page with items is added to houseList,
 * and the adapter gets the whole list. A missing or empty page shows the empty footer and sets
 * isLoading, which makes SamePriceLoadMoreListener2 stop requesting more. Both outcomes, and a
 * failure, clear hasMore, the flag that listener sets while a request is pending.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class SamePriceListCallback implements Callback {
   final EsfRealSamePriceListActivity host;

   SamePriceListCallback(EsfRealSamePriceListActivity host) {
      this.host = host;
   }

   @Override
   public final void onSucceed(Object data) {
      EsfRealListWrapper listWrapper = (EsfRealListWrapper)data;
      this.host.hasMore = false;
      if(listWrapper.getResponse() != null && listWrapper.getResponse().getData().size() != 0) {
         this.host.houseList.addAll(listWrapper.getResponse().getData());
         this.host.listAdapter.setItems(this.host.houseList);
      } else {
         this.host.footerProgress.setVisibility(View.GONE);
         this.host.footerEmpty.setVisibility(View.VISIBLE);
         this.host.isLoading = true;
      }

   }

   @Override
   public final void onFail(String errorMessage) {
      this.host.hasMore = false;
      UiUtils.showToastOnUiThread(this.host, errorMessage);
   }
}
