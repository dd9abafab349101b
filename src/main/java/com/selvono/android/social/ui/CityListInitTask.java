/*
 * Sets up SearchCityActivity's views when run. The back button gets the screenshot kept in
 * BitmapHelper.tmpSoftBitmap, partial transparency and the activity as its click listener, and the
 * city list gets a new CityListAdapter over activity.cities with the activity as its item
 * listener.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;

import com.selvono.android.social.ui.adapter.CityListAdapter;
import com.selvono.android.social.ui.utils.BitmapHelper;

import java.lang.ref.SoftReference;

final class CityListInitTask implements Runnable {
    final SearchCityActivity activity;
    
    CityListInitTask(SearchCityActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        SoftReference<Bitmap> tmpSoftBitmap = BitmapHelper.tmpSoftBitmap;
        if (null != tmpSoftBitmap) {
            // get() can return null once the soft reference is cleared, and then the button is
            // left with no image.
            activity.backButton.setImageBitmap(tmpSoftBitmap.get());
        }

        // The int alpha runs from 0 to 255, so 50 leaves the button mostly transparent.
        activity.backButton.setAlpha(50);
        activity.backButton.setOnClickListener(activity);

        activity.cityAdapter = new CityListAdapter(activity, activity.cities);
        activity.cityListView.setAdapter(activity.cityAdapter);
        activity.cityListView.setOnItemClickListener(activity);
    }
}
