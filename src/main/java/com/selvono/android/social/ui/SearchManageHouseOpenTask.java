/*
 * Opens SearchHouseActivity2 for a result under request code 9999, passing doSelected and
 * entertype. Before that it stores a screenshot of rootView in BitmapHelper.tmpSoftBitmap, which
 * SearchHouseInitTask2 then shows behind its search page.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import com.selvono.android.social.ui.utils.BitmapHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.lang.ref.SoftReference;

final class SearchManageHouseOpenTask implements Runnable {
	final SearchManageHouseActivity activity;

	SearchManageHouseOpenTask(
			final SearchManageHouseActivity searchManageHouseActivity) {
		this.activity = searchManageHouseActivity;
	}

	public final void run() {
		Intent intent = new Intent(activity, SearchHouseActivity2.class);
		intent.putExtra("doSelected", activity.doSelected);
		intent.putExtra("entertype", activity.enterType); // 设置楼盘选择页面入口点
		Bitmap bitmap = UIHelper.takeScreenShot(activity.rootView);
		// A null screenshot leaves the previous tmpSoftBitmap in place, so an older image may be
		// shown.
		if (bitmap != null) {
			BitmapHelper.tmpSoftBitmap = new SoftReference<Bitmap>(bitmap);
		}
		activity.startActivityForResult(intent, 9999);
		activity.overridePendingTransition(2130968585, 2130968586);
	}
}
