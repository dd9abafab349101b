/*
 * PhotoView tap handler that closes SimplePhotoActivity with onBackPressed; the tap coordinates x
 * and y are ignored, so a tap anywhere on the view closes the screen.
 */
package com.selvono.android.social.ui;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

final class SimplePhotoViewTapListener implements OnViewTapListener {

    final SimplePhotoActivity activity;

    SimplePhotoViewTapListener(
            final SimplePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(final View view, final float x, final float y) {
        activity.onBackPressed();
    }

}
