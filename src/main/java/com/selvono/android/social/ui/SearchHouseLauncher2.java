/*
 * Opens SearchHouseActivity for a result with request code 9999 and passes doSelected. Before that
 * it saves a screenshot of contentView in BitmapHelper.tmpSoftBitmap, which the next screen uses
 * as its background.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.BitmapHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.lang.ref.SoftReference;

final class SearchHouseLauncher2 implements Runnable {
    final SearchCriteriaActivity activity;
    
    SearchHouseLauncher2(SearchCriteriaActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final Intent intent = new Intent(activity, SearchHouseActivity.class);
        intent.putExtra("doSelected", activity.doSelected);
        Bitmap b = UIHelper.takeScreenShot(activity.contentView);
        // 保存截屏
        if (null != b) {
            // A SoftReference lets the system reclaim the bitmap under memory pressure, so readers
            // must handle get() returning null.
            BitmapHelper.tmpSoftBitmap = new SoftReference<Bitmap>(b);
        }
        
        activity.startActivityForResult(intent, 9999);
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_exit);
    }
}
