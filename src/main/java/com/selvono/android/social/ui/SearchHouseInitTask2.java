/*
 * Sets up SearchHouseActivity2's views. It shows the screenshot saved by SearchManageHouseOpenTask
 * behind the page, wires back-image clicks and list refresh to the activity, and attaches a
 * HouseAdapter2 over houses.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;

import com.selvono.android.social.ui.adapter.HouseAdapter2;
import com.selvono.android.social.ui.utils.BitmapHelper;

import java.lang.ref.SoftReference;

final class SearchHouseInitTask2 implements Runnable {
	final SearchHouseActivity2 activity;

	SearchHouseInitTask2(final SearchHouseActivity2 searchHouseActivity2) {
		this.activity = searchHouseActivity2;
	}

	public final void run() {
		SoftReference<Bitmap> bitmap = BitmapHelper.tmpSoftBitmap;
		if (bitmap != null) {
			// If the soft reference has been cleared, get() returns null and no screenshot is
			// shown.
			activity.backImage.setImageBitmap(bitmap.get());
		}

		activity.backImage.setAlpha(50);
		activity.backImage.setOnClickListener(activity);

		if (activity.selectMode) {
			activity.adapter = new HouseAdapter2(activity, activity.houses);
		} else {
			activity.adapter = new HouseAdapter2(activity, activity.houses);
		}

		activity.resultList.setAdapter(activity.adapter);
		activity.resultList.setOnRefreshListener(activity);

	}
}
