/*
 * Background task that loads an existing house's detail for the publish screen. It reads the
 * current city's id from the message store and requests the detail for the id fixed at
 * construction. It stores the wrapper on the host's houseDetailWrapper and also returns it. Page
 * arguments are ignored.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class PublishUserTask extends PagedApiTask {
   final EsfRealPublishActivity host;
   private final int requestId;

   PublishUserTask(EsfRealPublishActivity host, Activity context, Callback callback, int requestId) {
      super(context, callback);
      this.host = host;
      this.requestId = requestId;
   }

   @Override
   public final Object fetchPage(int pageIndex, int pageSize) {
      EsfHouseApi esfHouseApi = new EsfHouseApi(this.host);
      // The variable named userId holds the current city's id, passed as the second argument to
      // getHouseDetail, just as RealDetailTask passes cityId.
      int userId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
      this.host.houseDetailWrapper = esfHouseApi.getHouseDetail(this.requestId, userId);
      return this.host.houseDetailWrapper;
   }
}
