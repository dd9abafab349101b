/*
 * Background task that fetches one house's detail for the detail screen, passing the id fixed at
 * construction and the host's cityId to EsfHouseApi.getHouseDetail. Page arguments are ignored,
 * and the wrapper is stored on the host's detailWrapper and also returned.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class RealDetailTask extends PagedApiTask {
   final EsfRealDetailActivity host;
   private final int requestId;

   RealDetailTask(EsfRealDetailActivity host, Activity context, Callback callback, int requestId) {
      super(context, callback);
      this.host = host;
      this.requestId = requestId;
   }

   @Override
   public final Object fetchPage(int pageIndex, int pageSize) {
      EsfHouseApi esfHouseApi = new EsfHouseApi(host);
      this.host.detailWrapper = esfHouseApi.getHouseDetail(requestId, host.cityId);
      return this.host.detailWrapper;
   }
}
