/*
 * Sets up SearchHouseActivity's views. The back image gets the screenshot from
 * BitmapHelper.tmpSoftBitmap as its background, partial transparency and the activity as its click
 * listener. The result list gets an adapter chosen by selectMode over activity.houses.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import com.selvono.android.social.ui.adapter.HouseDetailListAdapter;
import com.selvono.android.social.ui.adapter.HouseListAdapter3;
import com.selvono.android.social.ui.utils.BitmapHelper;

import java.lang.ref.SoftReference;

final class SearchHouseInitTask implements Runnable {
    
    final SearchHouseActivity activity;
    
    SearchHouseInitTask(SearchHouseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        // 设置背景
        SoftReference<Bitmap> tmpSoftBitmap = BitmapHelper.tmpSoftBitmap;
        // BitmapHelper.tmpSoftBitmap may be null here. get() may also return null if
        // the bitmap was collected.
        Bitmap bmp = tmpSoftBitmap != null ? tmpSoftBitmap.get() : null;
        // setBackground exists only from API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            // A null bmp gives a BitmapDrawable with no bitmap, so the background stays blank.
            activity.backImage.setBackground(new BitmapDrawable(activity.getResources(), bmp));

        } else {
            activity.backImage.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bmp));
        }
        // 50 out of 255 leaves the image mostly transparent.
        activity.backImage.setAlpha(50);
        activity.backImage.setOnClickListener(activity);

        // Either adapter is stored in activity.adapter, so the setItems call in
        // HouseSearchCallback goes to whichever one was built here.
        if (activity.selectMode) {
            // 初始化结果列表
            activity.adapter = new HouseListAdapter3(activity, activity.houses);
        } else {
            activity.adapter = new HouseDetailListAdapter(activity, activity.houses);
        }
        activity.resultList.setAdapter(activity.adapter);
        activity.resultList.setOnItemClickListener(activity);
    }
}
