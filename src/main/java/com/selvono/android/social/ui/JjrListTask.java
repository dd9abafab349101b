/*
 * Background page loader for the host's jjr list, built on PagedApiTask. fetchPage ignores its
 * pageSize argument and calls EsfHouseApi.searchRealtors with the host's pageSize field, the
 * requested page index and a fixed 10. The wrapper it gets back is stored on the host's jjrWrapper
 * and also returned.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.entity.EsfJJRListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class JjrListTask extends PagedApiTask {
   final EsfRadarFindingHouseDetailActivity host;
   private final Activity activity;

   JjrListTask(EsfRadarFindingHouseDetailActivity host, Activity context, Callback callback, Activity activity) {
      super(context, callback);
      this.host = host;
      this.activity = activity;
   }

   @Override
   public final Object fetchPage(int pageIndex, int pageSize) {
      EsfJJRListWrapper result = this.fetchJjrList(pageIndex);
      return result;
   }

   private EsfJJRListWrapper fetchJjrList(int pageIndex) {
      EsfHouseApi esfHouseApi = new EsfHouseApi(this.activity);
      String searchKey = "";

      try {
         searchKey = URLEncoder.encode("", "utf-8");
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      }

      // The "y" flag and the trailing 10 are fixed; between calls only the page index changes.
      this.host.jjrWrapper = esfHouseApi.searchRealtors(searchKey, this.host.pageSize, "y", pageIndex, 10);
      return this.host.jjrWrapper;
   }
}
