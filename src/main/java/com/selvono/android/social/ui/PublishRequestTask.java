/*
 * Background task that sends one house publish request. fetchPage ignores its page arguments and
 * passes the params fixed at construction to EsfHouseApi.publishHouse. It stores the reply on the
 * host's publishResult and also returns it.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.entity.EsfRealPublishRequestParams;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class PublishRequestTask extends PagedApiTask {
   final EsfRealPublishActivity host;
   private final Activity activity;
   private final EsfRealPublishRequestParams requestParams;

   PublishRequestTask(EsfRealPublishActivity host, Activity context, Callback callback, Activity activity, EsfRealPublishRequestParams requestParams) {
      super(context, callback);
      this.host = host;
      this.activity = activity;
      this.requestParams = requestParams;
   }

   @Override
   public final Object fetchPage(int pageIndex, int pageSize) {
      // The API object is built from the separate activity argument, not from the context given to
      // the superclass.
      EsfHouseApi esfHouseApi = new EsfHouseApi(this.activity);
      this.host.publishResult = esfHouseApi.publishHouse(this.requestParams);
      return this.host.publishResult;
   }
}
