/*
 * Applies a loaded house detail to the detail screen. On success it clears the loading flag and
 * shows the content, then rebuilds the views, dots and agent info only when the new wrapper
 * differs from the one parsed from cachedJson. On failure it shows the content, makes contentView
 * clickable with the host as listener, and toasts the error.
 */
package com.selvono.android.social.ui;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EsfRealHouseDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class RealDetailCallback2 implements Callback {
   final EsfRealDetailActivity host;

   RealDetailCallback2(EsfRealDetailActivity host) {
      this.host = host;
   }

   @Override
   public final void onSucceed(Object data) {
      EsfRealHouseDetailWrapper houseDetailWrapper = (EsfRealHouseDetailWrapper)data;
      this.host.loading = false;
      // a load after 重试 takes the offline row away with the rest
      this.host.hideAll();
      this.host.showContent();
      this.host.isLoaded = false;
      // skip re-rendering when the fresh data equals the cached copy
      boolean isSame = false;
      if(this.host.cachedJson != null) {
         // Equality depends on EsfRealHouseDetailWrapper.equals; with no cachedJson, isSame stays
         // false and the full render runs.
         EsfRealHouseDetailWrapper compareDetailWrapper = (EsfRealHouseDetailWrapper)(new Gson()).fromJson(this.host.cachedJson, EsfRealHouseDetailWrapper.class);
         if(houseDetailWrapper.equals(compareDetailWrapper)) {
            isSame = true;
         }
      }

      if(!isSame) {
         this.host.houseInfo = houseDetailWrapper.getResponse();
         // The ID in the response is overwritten with the host's houseId.
         this.host.houseInfo.setID(this.host.houseId);

         try {
            this.host.initViews2();
            this.host.showContent();
            this.host.initDots();
            this.host.loadAgentInfo();
         } catch (Exception e) {
            this.host.showContent();
         }

      }
   }

   @Override
   public final void onFail(String errorMessage) {
      this.host.loading = false;
      this.host.showContent();
      this.host.isLoaded = true;
      this.host.showContent();
      this.host.contentView.setOnClickListener(this.host);
      UiUtils.showToastOnUiThread(this.host, errorMessage);
   }
}
