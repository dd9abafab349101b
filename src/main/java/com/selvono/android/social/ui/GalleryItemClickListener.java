/*
 * Opens the house gallery at the image tapped in an adapter view, passing all of the house's
 * images.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;

import java.util.List;

final class GalleryItemClickListener
implements android.widget.AdapterView.OnItemClickListener
{

    GalleryItemClickListener(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
    	List<HouseDetailItemLoupanImages> list = activity.houseDetail.getAllLoupanImages();
        int j;
        try
        {
            // The tapped position indexes houseImages, and its image id must parse as an integer;
            // for example, "37" gives 37. A bad index or a non-numeric id returns without opening
            // the gallery.
            j = Integer.valueOf(((HouseDetailItemLoupanImages)activity.houseImages.get(i)).getImageId()).intValue();
        }
        catch(Exception e)
        {
            return;
        }
        AlbumHouseGalleryActivity.launch(activity.activity, list, j);
    }

    final HouseDetail2Activity activity;
}
