/*
 * On a click on a gallery page, opens AlbumHouseGalleryActivity with all of the house's images.
 * The start index passed is the clicked image's id, not the page position.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.ui.AlbumHouseGalleryActivity;

import java.util.List;

final class ImageClickListener implements View.OnClickListener {

    /** 指定运行的位置. */
    private final int position;

    /** 引用的父对象的引用. */
    final HouseImagePagerAdapter adapter;

    ImageClickListener(HouseImagePagerAdapter outer, int position) {
        this.adapter = outer;
        this.position = position;
    }
	//跳转到显示大图界面
    @Override
    public final void onClick(View view) {
		
		List<HouseDetailItemLoupanImages> houseDetailItemLoupanImageses = null;
		int indexSmall = 0;
		try {
			// If the image id does not parse as an integer, or the lookup throws, the click does
			// nothing.
			indexSmall = Integer.valueOf(adapter.images.get(position)
					.getImageId());
		} catch (Exception e) {
			return;
		}

		houseDetailItemLoupanImageses = adapter.houseDetail.getAllLoupanImages();

		AlbumHouseGalleryActivity.launch(adapter.activity,
				houseDetailItemLoupanImageses, indexSmall);
	}
}
