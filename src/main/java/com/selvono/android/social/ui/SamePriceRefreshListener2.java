/*
 * Refresh action for the same-price list view: it hides the empty footer when one exists and
 * starts loading again through the host's startLoad with nextPageCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class SamePriceRefreshListener2 implements ViewActionListener<ListView> {
   final EsfRealSamePriceListActivity host;

   SamePriceRefreshListener2(EsfRealSamePriceListActivity host) {
      this.host = host;
   }

   @Override
   public final void onAction() {
      if(this.host.footerEmpty != null) {
         this.host.footerEmpty.setVisibility(View.GONE);
      }

      this.host.startLoad(this.host.activity, this.host.nextPageCallback);
   }
}
