/*
 * Keeps the house gallery's image-type selection in step with a circular pager.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.helper.PageScrollListener;

final class AlbumHouseCircularPagerListener implements PageScrollListener {

    private final AlbumHouseGalleryActivity activity;

    AlbumHouseCircularPagerListener(AlbumHouseGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position) {
        // Adding the length before the modulo maps a step past either end back onto a valid index:
        // with 4 types, position -1 gives 3 and position 4 gives 0.
        int index = (position + activity.imageTypes.length) % activity.imageTypes.length;
        activity.scrollToImageType(index, true);
        // The wheel is moved after the scroll so it shows the same index the pager now shows.
        activity.typeWheel.selectIndex(index);
    }
}
