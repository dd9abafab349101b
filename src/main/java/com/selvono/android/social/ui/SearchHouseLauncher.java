/*
 * Starts SearchHouseActivity2 for a result, passing enterType under the "entertype" extra, after
 * saving a screenshot of contentView5 in BitmapHelper.tmpSoftBitmap.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.BitmapHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.lang.ref.SoftReference;

/**
 * 打开楼盘搜索页面，并把当前页面的截图暂存起来
 */
final class SearchHouseLauncher implements Runnable {

	final ManageHouseListActivity activity;
	
	SearchHouseLauncher(ManageHouseListActivity listActivity){
		activity = listActivity;
	}
	
	@Override
	public void run() {
		Intent searchHouseList = new Intent(activity,
				SearchHouseActivity2.class);

		searchHouseList.putExtra("entertype", activity.enterType);

		Bitmap bmp = UIHelper.takeScreenShot(activity.contentView5);
		if (bmp != null) {
			// The SoftReference lets the garbage collector reclaim the screenshot under memory
			// pressure; when the screenshot is null, the previous reference is left unchanged.
			BitmapHelper.tmpSoftBitmap = new SoftReference<Bitmap>(bmp);
		}

		// Request code 9999 identifies this launch when the result comes back to the activity's
		// onActivityResult.
		activity.startActivityForResult(searchHouseList, 9999);
		activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}

}
