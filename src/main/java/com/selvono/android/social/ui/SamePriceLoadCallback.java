/*
 * Handles a full load of the same-price list. It takes houseList from the host's listWrapper
 * rather than from the callback argument, builds the list view on first use or else refreshes the
 * adapter, resets the loading flags and calls onRefreshComplete. A failure sets isLoaded, shows
 * the error view and also completes the refresh.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class SamePriceLoadCallback implements Callback {
   final EsfRealSamePriceListActivity host;

   SamePriceLoadCallback(EsfRealSamePriceListActivity host) {
      this.host = host;
   }

   @Override
   public final void onSucceed(Object data) {
      this.host.houseList = this.host.listWrapper.getResponse().getData();
      if(this.host.listAdapter == null) {
         this.host.initListView();
      } else {
         this.host.listAdapter.setItems(this.host.houseList);
      }

      this.host.footerProgress.setVisibility(View.GONE);
      this.host.footerEmpty.setVisibility(View.GONE);
      this.host.showContent();
      this.host.hasMore = false;
      this.host.isLoading = false;
      this.host.isLoaded = false;
      // A first page shorter than the default page size means nothing more is left. For example,
      // if the page size were 20, a result of 7 items sets isLoading, which blocks load-more,
      // hides the progress footer and shows the empty footer.
      if(this.host.houseList.size() < UIHelper.defaultPageSize()) {
         this.host.isLoading = true;
         this.host.footerProgress.setVisibility(View.GONE);
         this.host.footerEmpty.setVisibility(View.VISIBLE);
      }

      this.host.refreshListView.onRefreshComplete();
   }

   @Override
   public final void onFail(String errorMessage) {
      this.host.hasMore = false;
      this.host.isLoaded = true;
      this.host.showError();
      this.host.refreshListView.onRefreshComplete();
   }
}
