/*
 * Sets up the search screen's views when posted: it gives the back button its image from a softly
 * held shared bitmap, creates the result adapter over the current house list, and attaches the
 * adapter and the activity as list listener.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;

import com.selvono.android.social.ui.adapter.SecondHandHouseAdapter;
import com.selvono.android.social.ui.utils.BitmapHelper;

import java.lang.ref.SoftReference;

final class CzfSearchHouseInitRunnable implements Runnable {
	final CzfSearchHouseActivity activity;

	CzfSearchHouseInitRunnable(CzfSearchHouseActivity czfsearchhouseactivity) {
		activity = czfsearchhouseactivity;
	}

	@Override
	public final void run() {
		SoftReference<Bitmap> softbitmap = BitmapHelper.tmpSoftBitmap;
		activity.backButtonImage.setImageBitmap(softbitmap.get());
		activity.backButtonImage.setAlpha(50);
		activity.backButtonImage.setOnClickListener(activity);
		// CzfSearchHouseLoadMoreListener checks resultAdapter for null, so paging stays off until
		// this has run.
		activity.resultAdapter = new SecondHandHouseAdapter(activity,
				activity.houseList);
		activity.resultList.setListAdapter(activity.resultAdapter);
		activity.resultList.setListListener(activity);
	}
}
