/*
 * Tap handler for the full-size images of AlbumCircleActivity; a single tap anywhere on an image
 * calls onBackPressed to leave the viewer.
 */
package com.selvono.android.social.ui;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

/**
 * 点击放大图回退
 *
 */
final class AlbumCircleTapListener implements OnViewTapListener {

    final AlbumCircleActivity activity;

    AlbumCircleTapListener(AlbumCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.onBackPressed();
    }
}
