package com.selvono.android.social.ui;

import com.selvono.android.social.ui.helper.OnIndexSelectedListener;

final class AlbumHousePageSelectListener implements OnIndexSelectedListener {

    private final AlbumHouseGalleryActivity activity;

    AlbumHousePageSelectListener(AlbumHouseGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        // Skips selections while the pager has just moved (onOverlayChangedFlag), so wheel updates driven by the pager
        // do not feed back.
        if (!activity.onOverlayChangedFlag.isPending()) {
            activity.scrollToImageType(index, false);
        }
    }
}
