/*
 * Load-more trigger for the same-price list. It asks for the next page only when an adapter with
 * items exists, no request is pending (hasMore is false) and isLoading has not marked the list as
 * finished. It then sets hasMore and shows the footer progress view.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class SamePriceLoadMoreListener2 implements RefreshCallback {
   final EsfRealSamePriceListActivity host;

   SamePriceLoadMoreListener2(EsfRealSamePriceListActivity host) {
      this.host = host;
   }

   @Override
   public final void onRefresh() {
      if(this.host.listAdapter != null && !this.host.hasMore && !this.host.isLoading && this.host.listAdapter.getCount() != 0) {
         this.host.hasMore = true;
         this.host.footerProgress.setVisibility(View.VISIBLE);
         this.host.loadNextPage(this.host.activity, this.host.firstPageCallback);
      }

   }
}
