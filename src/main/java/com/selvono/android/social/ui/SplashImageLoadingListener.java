/*
 * Reveals the splash skip view once an image finishes loading. Cancelled, failed and started
 * events do nothing, so the skip view keeps its visibility when loading fails.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class SplashImageLoadingListener implements ImageLoadingListener {

    final SplashActivity activity;

    SplashImageLoadingListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Set only on completion, so the skip view appears only after the image has loaded.
        activity.skipView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }
}
