/*
 * Opens the rental house search screen with the city id and tag. First it takes a screenshot of
 * the root view and stores it in the static BitmapHelper.tmpSoftBitmap slot, where other code can
 * read it. Because the reference is soft, the bitmap can be reclaimed under memory pressure, so a
 * reader can find it null.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import com.selvono.android.social.ui.utils.BitmapHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.lang.ref.SoftReference;

final class CzfCriterialSearchRunnable implements Runnable
{
    final CzfCriterialActivity activity;

    CzfCriterialSearchRunnable(CzfCriterialActivity czfcriterialactivity)
    {
        activity = czfcriterialactivity;
    }

    @Override
    public final void run()
    {
        Intent intent = new Intent(activity, CzfSearchHouseActivity.class);
        intent.putExtra("cityId", activity.cityId);
        intent.putExtra("house_tag", activity.tag);
        // The screenshot is taken before the new activity starts, so it shows this screen as it is
        // now.
        Bitmap screenShot = UIHelper.takeScreenShot(activity.rootView);
        BitmapHelper.tmpSoftBitmap = new SoftReference<Bitmap>(screenShot);
        activity.startActivityForResult(intent, 9999);
        activity.overridePendingTransition(2130968585,
                2130968586);
    }
}
