/*
 * Watches the loading of a price chart image and, once it has loaded, makes the history price
 * image clickable so it shows the same URL full screen.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class PriceImageLoadListener
    implements ImageLoadingListener
{

    /**
     * Cancelled, failed and started loads do nothing here, so the image gains a click handler only
     * after a successful load.
     */
    public void onLoadingCancelled(String s, View view)
    {
    }

    public void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        activity.historyPriceImage.setOnClickListener(new PriceImageClickListener(this, url));
    }

    public void onLoadingFailed(String s, View view, FailReason failreason)
    {
    }

    public void onLoadingStarted(String s, View view)
    {
    }

    PriceImageLoadListener(HouseDetail2Activity housedetail2activity, String s)
    {
        activity = housedetail2activity;
        url = s;
    }

    final HouseDetail2Activity activity;
    private final String url;
}
