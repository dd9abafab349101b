/*
 * Hides or shows the header and footer of AlbumBgImagesGalleryActivity each time the gallery
 * signals a controls toggle.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.helper.ChatImageCallback;

/**
 * 切换图片上/下面的提示显示
 *
 */
final class AlbumBgToggleListener implements ChatImageCallback {

    final AlbumBgImagesGalleryActivity activity;

    AlbumBgToggleListener(AlbumBgImagesGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleControls() {
        // firstPage true means both bars are showing, so this tap hides them and clears the flag,
        // and the next tap shows them and sets it.
        if (activity.firstPage) {
            activity.header.setVisibility(View.GONE);
            activity.footer.setVisibility(View.GONE);
            activity.firstPage = false;
        } else {
            activity.header.setVisibility(View.VISIBLE);
            activity.footer.setVisibility(View.VISIBLE);
            activity.firstPage = true;
        }
    }
}
