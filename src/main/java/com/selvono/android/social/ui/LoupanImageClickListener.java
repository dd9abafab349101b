/*
 * Records a statistics event and opens the house gallery at the image whose id is stored in the
 * clicked view's tag.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;

import java.util.List;

final class LoupanImageClickListener
    implements android.view.View.OnClickListener
{

    LoupanImageClickListener(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    public void onClick(View view)
    {
        EventStatistics.umengStatistics(EventEnum.ZhuLiHuXing);
        List<HouseDetailItemLoupanImages> list = activity.houseDetail.getAllLoupanImages();
        // The starting index stays -1 when the tag is missing or not an integer, and the gallery
        // is still launched in that case, unlike in the adapter-based gallery listener; a tag of
        // "5" gives 5.
        int i = -1;
        try
        {
            i = Integer.valueOf(view.getTag().toString()).intValue();
        }
        catch(Exception e) { }
        AlbumHouseGalleryActivity.launch(activity.activity, list, i);
    }

    final HouseDetail2Activity activity;
}
