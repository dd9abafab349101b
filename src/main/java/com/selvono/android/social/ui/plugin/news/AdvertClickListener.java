/*
 * Sends a tap on an advertisement to a screen chosen by the advert's type fields. It uses the
 * activity held by the InformationLoadCallback that created it. The type id is tested before the
 * ad type, so a type id of 3 opens the advert link in the web view whatever the ad type is. Ad
 * types 1 to 4 open a web page or a list screen. Types 6 and 7 need a nonzero numeric loupan id
 * and otherwise show a toast. Any other ad type does nothing.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.ui.DiscountAndOpenedListActivity;
import com.selvono.android.social.ui.HouseDetail3Activity;
import com.selvono.android.social.ui.SeeHouseActivity;
import com.selvono.android.social.ui.WebViewActivity;
import com.selvono.android.social.ui.entity.AdvertisementEntity;

final class AdvertClickListener implements View.OnClickListener {
    AdvertClickListener(InformationLoadCallback callback,
                        AdvertisementEntity advert) {
        this.callback = callback;
        this.advert = advert;
    }

    @Override
    public void onClick(View v) {
        // This test comes first, so for type id 3 the ad type below is never consulted.
        if (advert.getTypeId() == 3) {
            WebViewActivity.openSafe(callback.activity, advert.getLink());
        } else if (advert.getAdType() == 1) {
            WebViewActivity
                    .openSafe(callback.activity, advert.getLink());
        } else if (advert.getAdType() == 2) {
            SeeHouseActivity.launch(callback.activity);
        } else if (advert.getAdType() == 3) {
            // Types 3 and 4 reach the same screen and differ only in the boolean passed to start.
            DiscountAndOpenedListActivity.start(callback.activity, false);
        } else if (advert.getAdType() == 4) {
            DiscountAndOpenedListActivity.start(callback.activity, true);
        } else if (advert.getAdType() == 6) {
            // The loupan id must be a decimal integer string. Zero means there is no linked item,
            // so only a short toast is shown.
            if (Integer.parseInt(advert.getLoupanId()) != 0) {
                Information2Activity.startInformationById(callback.activity,
                        Integer.parseInt(advert.getLoupanId()));
            } else {
                Toast.makeText(callback.activity.getApplicationContext(),
                        "无相关资讯信息!", Toast.LENGTH_SHORT).show();
            }
        } else if (advert.getAdType() == 7) {
            // Parsed once and reused for both the zero test and the launch.
            int arg2 = Integer.parseInt(advert.getLoupanId());

            if (arg2 != 0) {

                HouseDetail3Activity
                        .startWithAttention(callback.activity, arg2, false,
                                advert.getLoupanName());

            } else {
                Toast.makeText(callback.activity, "无相关楼盘信息!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    final InformationLoadCallback callback;
    private final AdvertisementEntity advert;
}
