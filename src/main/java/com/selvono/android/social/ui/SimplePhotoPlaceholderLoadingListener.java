/*
 * Works like SimplePhotoLoadingListener but also handles the activity's thumbnailView. Success
 * shows the photo and hides both the progress bar and the thumbnail. Failure hides the progress
 * bar, toasts, and makes a tap on the content view close the screen.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.selvono.android.social.R;

final class SimplePhotoPlaceholderLoadingListener implements
        ImageLoadingListener {

    final SimplePhotoActivity activity;

    SimplePhotoPlaceholderLoadingListener(
            final SimplePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingCancelled(final String imageUri, final View view) {
    }

    @Override
    public void onLoadingComplete(final String imageUri, final View view,
            final Bitmap loadedImage) {
        activity.photoView.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        // Hiding the thumbnail lets the loaded photo take its place; the failure path never
        // touches thumbnailView, so the thumbnail stays visible there.
        activity.thumbnailView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(final String imageUri, final View view,
            final FailReason failReason) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, R.string.pictrue_load_failed, Toast.LENGTH_SHORT).show();
        // Installs SimplePhotoAltRetryListener, which reaches the activity through this listener's
        // activity field.
        activity.contentView
                .setOnClickListener(new SimplePhotoAltRetryListener(this));
    }

    @Override
    public void onLoadingStarted(final String imageUri, final View view) {
    }

}
