/*
 * Sets up SearchHouseHomeActivity's views. It shows the saved screenshot behind the page, wires
 * back-image clicks and list refresh to the activity, and attaches a HouseDetailListAdapter over
 * houses. It also registers SearchHouseHomeTextWatcher, which reaches the activity through this
 * task.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;

import com.selvono.android.social.ui.adapter.HouseDetailListAdapter;
import com.selvono.android.social.ui.utils.BitmapHelper;

import java.lang.ref.SoftReference;

final class SearchHouseHomeInitTask implements Runnable {
	final SearchHouseHomeActivity activity;

	SearchHouseHomeInitTask(final SearchHouseHomeActivity searchHouseHomeActivity) {
		this.activity = searchHouseHomeActivity;		
	}

	public final void run() {
		SoftReference<Bitmap> bitmap = BitmapHelper.tmpSoftBitmap;
		if (bitmap != null) {
			activity.backImage.setImageBitmap(bitmap.get());
		}

		// ImageView.setAlpha(int) takes 0 to 255, so 50 leaves the screenshot about a fifth
		// opaque.
		activity.backImage.setAlpha(50);
		activity.backImage.setOnClickListener(activity);

		activity.adapter = new HouseDetailListAdapter(activity,
				activity.houses);
		activity.resultList.setAdapter(activity.adapter);
		activity.resultList.setOnRefreshListener(activity);
		// 添加文本监听
		activity.searchEditText.addTextChangedListener(new SearchHouseHomeTextWatcher(this));
	}
}
